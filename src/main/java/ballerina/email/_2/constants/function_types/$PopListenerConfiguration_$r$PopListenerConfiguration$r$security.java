/*
 * A shared function type in the email module that takes no parameters and returns the security
 * union. It is created once, when the class first loads.
 */
package ballerina.email._2.constants.function_types;

import ballerina.email._2.constants.union_types.SecurityUnionType;
import ballerina.email.v2.constants.modules.EmailModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $PopListenerConfiguration_$r$PopListenerConfiguration$r$security {

	public static FunctionType functionType;
    static {
        // SecurityUnionType.get() is called once here, during class setup, and later reads do not
        // call it again.
        functionType = new BFunctionType(EmailModule.emailModule, new Parameter[] {}, null, SecurityUnionType.get(), 32L, "$PopListenerConfiguration_$r$PopListenerConfiguration$r$security");
    }
}
