/*
 * A shared function type in the email module that takes no parameters and returns a string array.
 * It is created once, when the class first loads.
 */
package ballerina.email._2.constants.function_types;

import ballerina.email._2.constants.array_types.StringArrayType;
import ballerina.email.v2.constants.modules.EmailModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $$anonType$protocol$SecureSocket$_0_$r$$anonType$protocol$SecureSocket$_0$r$versions {

	public static FunctionType functionType;
    static {
        // Reading StringArrayType.arrayType here makes that class's static setup run first, so the
        // return type exists before this type is built.
        functionType = new BFunctionType(EmailModule.emailModule, new Parameter[] {}, null, StringArrayType.arrayType, 32L, "$$anonType$protocol$SecureSocket$_0_$r$$anonType$protocol$SecureSocket$_0$r$versions");
    }
}
