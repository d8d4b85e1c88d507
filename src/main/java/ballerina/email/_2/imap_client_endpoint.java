/*
 * Backs the IMAP client by passing each call, with its endpoint object, to pop_client_endpoint, so
 * connect, read and close share that class's store handling; initImapClientEndpoint fixes the
 * protocol to imap. The two $ImapClient methods supply receiveMessage's default arguments:
 * DEFAULT_FOLDER's value for the folder and a decimal 1 for the timeout.
 */
package ballerina.email._2;

import ballerina.email._2.identifiers.constants.DEFAULT_FOLDER;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValue;

// The IMAP client's externs; the store handling is pop_client_endpoint's, used with the imap protocol
public class imap_client_endpoint {

    private imap_client_endpoint() {
    }

    public static Object initImapClientEndpoint(Strand strand, BObject clientEndpoint, BString host, BString username,
                                                BString password, MapValue config) {
        return pop_client_endpoint.connect(clientEndpoint, "imap", host, username, password, config);
    }

    public static Object imapRead(Strand strand, BObject clientEndpoint, BString folder, DecimalValue timeout) {
        return pop_client_endpoint.read(clientEndpoint, folder, timeout);
    }

    public static Object imapClose(Strand strand, BObject clientEndpoint) {
        return pop_client_endpoint.close(clientEndpoint);
    }

    public static Object $ImapClient_ImapClient_receiveMessage_folder(Strand strand) {
        return DEFAULT_FOLDER.value;
    }

    public static Object $ImapClient_ImapClient_receiveMessage_timeout(Strand strand, BString folder) {
        // The default timeout does not depend on the folder argument passed in.
        return new DecimalValue("1");
    }
}
