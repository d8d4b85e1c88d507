/*
 * Describes initImapClientEndpoint for the email module: it takes an IMAP client, a host, a
 * username, a password and an IMAP configuration record, and returns an email error or nil. The
 * static block builds the type once, the first time the class is used, and publishes it through a
 * public, non-final field that any code can reassign.
 */
package ballerina.email._2.constants.function_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.constants.type_ref_types.ImapConfiguration;
import ballerina.email._2.constants.union_types.EmailErrorOrNullUnion;
import ballerina.email._2.types.object_types.ImapClient;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class initImapClientEndpoint {
    public static FunctionType initImapClientEndpointFunction;
    static {
        io.ballerina.runtime.api.Module module = EmailModule.emailModule;
        // The five slots are filled in order, and that order is the argument order the type
        // declares, so a new parameter must be placed where the caller will pass it.
        Parameter[] parameters = new Parameter[5];
        parameters[0] = new Parameter("clientEndpoint", false, null, ImapClient.get());
        parameters[1] = new Parameter("host", false, null, PredefinedTypes.TYPE_STRING);
        parameters[2] = new Parameter("username", false, null, PredefinedTypes.TYPE_STRING);
        parameters[3] = new Parameter("password", false, null, PredefinedTypes.TYPE_STRING);
        parameters[4] = new Parameter("config", false, null, ImapConfiguration.get());
        // Nil in the return union stands for success, while an email error reports failure.
        initImapClientEndpointFunction = new BFunctionType(module, parameters, null, EmailErrorOrNullUnion
                .get(), 536870944L, "initImapClientEndpoint");
    }
}
