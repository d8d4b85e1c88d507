/*
 * Adapts two imap_client_endpoint methods to an Object-array call shape; each casts element 0 to
 * Strand and returns the callee's result unchanged.
 */
package ballerina.email._2.lambdas;

import ballerina.email._2.imap_client_endpoint;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;

public class $6imap_client_endpoint {
    private $6imap_client_endpoint () {}
    /**
     * Also casts element 1 to BString, so it needs a two-element array, whereas the folder variant
     * below reads only element 0 and passes nothing else.
     */
    public static Object $ImapClient_ImapClient_receiveMessage_timeout$lambda0$(Object[] $paramArray ) {
        return
                
                imap_client_endpoint.$ImapClient_ImapClient_receiveMessage_timeout((Strand)$paramArray[0]
                , (BString)$paramArray[1]);
    }
    public static Object $ImapClient_ImapClient_receiveMessage_folder$lambda1$(Object[] $paramArray ) {
        return
                
                imap_client_endpoint.$ImapClient_ImapClient_receiveMessage_folder((Strand)$paramArray[0]);
    }
}
