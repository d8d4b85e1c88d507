/*
 * Builds, once when the class first loads, the runtime function type for imapRead in the email
 * module and stores it in the public field other code reads. The function takes an IMAP client, a
 * folder string and a decimal timeout, and returns a message, an error or nil.
 */
package ballerina.email._2.constants.function_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.constants.union_types.MessageOrErrorOrNullUnion;
import ballerina.email._2.types.object_types.ImapClient;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class imapRead {
    public static FunctionType imapReadFunction;

    static {
        io.ballerina.runtime.api.Module module = EmailModule.emailModule;
        // The index of each slot fixes the positional order, so callers must pass the client
        // first, then the folder, then the timeout.
        Parameter[] parameters = new Parameter[3];
        parameters[0] = new Parameter("clientEndpoint", false, null, ImapClient.get());
        parameters[1] = new Parameter("folder", false, null, PredefinedTypes.TYPE_STRING);
        parameters[2] = new Parameter("timeout", false, null, PredefinedTypes.TYPE_DECIMAL);
        // The null after the parameters means the function has no rest parameter; the union type
        // is fetched through get() at this point, so it must be usable by then.
        imapReadFunction = new BFunctionType(module, parameters, null, MessageOrErrorOrNullUnion
                .get(), 536870944L, "imapRead");
    }
}
