/*
 * A shared function type in the email module that takes no parameters and returns the
 * string-or-null union. It is created once, when the class first loads.
 */
package ballerina.email._2.constants.function_types;

import ballerina.email._2.constants.union_types.StringOrNullUnion;
import ballerina.email.v2.constants.modules.EmailModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $SmtpClient_SmtpClient_init_password {

	public static FunctionType functionType;
    static {
        // StringOrNullUnion.get() runs once here, during this class's static setup.
        functionType = new BFunctionType(EmailModule.emailModule, new Parameter[] {}, null, StringOrNullUnion.get(), 32L, "$SmtpClient_SmtpClient_init_password");
    }
}
