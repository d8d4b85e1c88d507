/*
 * A shared function type in the email module with one parameter, clientEndpoint, typed by the
 * ImapClient object type, that returns the email-error-or-null union. It is built once, on class
 * load.
 */
package ballerina.email._2.constants.function_types;

import ballerina.email._2.constants.union_types.EmailErrorOrNullUnion;
import ballerina.email._2.types.object_types.ImapClient;
import ballerina.email.v2.constants.modules.EmailModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class imapClose {

	public static FunctionType functionType;
    static {
        functionType = new BFunctionType(EmailModule.emailModule, new Parameter[]{new Parameter("clientEndpoint", false, null, ImapClient.get())}, null, EmailErrorOrNullUnion.get(), 536870944L, "imapClose");
    }
}
