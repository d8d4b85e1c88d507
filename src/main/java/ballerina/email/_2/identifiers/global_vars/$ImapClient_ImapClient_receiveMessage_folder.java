/*
 * Exposes a function value that pairs the receiveMessage folder lambda (lambda1) of
 * $6imap_client_endpoint with its function type constant, created during class initialization.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.lambdas.$6imap_client_endpoint;

import io.ballerina.runtime.internal.values.FPValue;

public class $ImapClient_ImapClient_receiveMessage_folder{
    public static FPValue v = new FPValue($6imap_client_endpoint::$ImapClient_ImapClient_receiveMessage_folder$lambda1$,
                                                            ballerina.email._2.constants.function_types.$ImapClient_ImapClient_receiveMessage_folder.functionType,null,true);
    /**
     * The private constructor keeps the class a static holder.
     */
    private $ImapClient_ImapClient_receiveMessage_folder() {}
}
