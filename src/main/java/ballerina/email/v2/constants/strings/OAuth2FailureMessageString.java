/*
 * Keeps a fixed message prefix in a static BString; it ends in a colon and a space.
 */
package ballerina.email.v2.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class OAuth2FailureMessageString {

    public static BString value = new BmpStringValue("Failed to generate OAuth2 token: ");

    private OAuth2FailureMessageString() {
    }
}
