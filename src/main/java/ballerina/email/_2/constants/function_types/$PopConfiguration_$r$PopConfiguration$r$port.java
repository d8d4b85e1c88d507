/*
 * A shared function type in the email module that takes no parameters and returns an int. It is
 * created once, when the class first loads.
 */
package ballerina.email._2.constants.function_types;

import ballerina.email.v2.constants.modules.EmailModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $PopConfiguration_$r$PopConfiguration$r$port {

	/**
	 * This field is set by the static block below, which runs on first access to the class.
	 */
	public static FunctionType functionType;
    static {
        functionType = new BFunctionType(EmailModule.emailModule, new Parameter[] {}, null, PredefinedTypes.TYPE_INT, 32L, "$PopConfiguration_$r$PopConfiguration$r$port");
    }
}
