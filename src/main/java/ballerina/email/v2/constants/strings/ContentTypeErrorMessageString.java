/*
 * Keeps a fixed message about the email content type in a single static BString for reuse.
 */
package ballerina.email.v2.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class ContentTypeErrorMessageString {

    public static BString value = new BmpStringValue("Content type of the email should be text.");

    private ContentTypeErrorMessageString() {
    }
}
