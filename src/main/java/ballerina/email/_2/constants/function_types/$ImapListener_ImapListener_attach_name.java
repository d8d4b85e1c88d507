/*
 * A shared function type in the email module that takes no parameters and returns the
 * string-array-or-string-or-null union. It is created once, when the class first loads.
 */
package ballerina.email._2.constants.function_types;

import ballerina.email._2.constants.union_types.StringArrayOrStringOrNullUnion;
import ballerina.email.v2.constants.modules.EmailModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $ImapListener_ImapListener_attach_name {

	public static FunctionType functionType;
    static {
        // StringArrayOrStringOrNullUnion.get() runs once, during this class's static setup.
        functionType = new BFunctionType(EmailModule.emailModule, new Parameter[] {}, null, StringArrayOrStringOrNullUnion.get(), 32L, "$ImapListener_ImapListener_attach_name");
    }
}
