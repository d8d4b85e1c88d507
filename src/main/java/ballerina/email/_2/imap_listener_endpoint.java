/*
 * Holds one default-argument function for ImapListener.attach, which ignores the strand and
 * service it is given.
 */
package ballerina.email._2;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;

public class imap_listener_endpoint {

    private imap_listener_endpoint() {
    }

    // The default of ImapListener.attach's name: ()
    public static Object $ImapListener_ImapListener_attach_name(Strand strand, BObject s) {
        return null;
    }
}
