/*
 * Keeps the string "imapListener" in a single static BString so it can be shared and reused.
 */
package ballerina.email.v2.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class ImapListenerString {

    public static BString value = new BmpStringValue("imapListener");

    private ImapListenerString() {
    }
}
