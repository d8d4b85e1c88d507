/*
 * Adapts the imap_listener_endpoint attach name method to an Object-array call, casting element 0
 * to Strand and element 1 to BObject.
 */
package ballerina.email._2.lambdas;

import ballerina.email._2.imap_listener_endpoint;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;

public class $5imap_listener_endpoint {
    private $5imap_listener_endpoint () {}
    /**
     * An array shorter than two elements throws ArrayIndexOutOfBoundsException.
     */
    public static Object $ImapListener_ImapListener_attach_name$lambda0$(Object[] $paramArray ) {
        return
                
                imap_listener_endpoint.$ImapListener_ImapListener_attach_name((Strand)$paramArray[0]
                , (BObject)$paramArray[1]);
    }
}
