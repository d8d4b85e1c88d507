/*
 * Keeps a fixed message fragment in a static BString; the fragment ends with a period.
 */
package ballerina.email.v2.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class AuthModeMessageString {

    public static BString value = new BmpStringValue("'username'+'auth' for OAuth2, or neither for unauthenticated mode.");

    private AuthModeMessageString() {
    }
}
