/*
 * Keeps a fixed message fragment in a static BString; it ends in a comma and a space, so appended
 * text follows directly.
 */
package ballerina.email.v2.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class InvalidConfigMessageString {

    public static BString value = new BmpStringValue("Invalid configuration: provide 'username'+'password' for basic auth, ");

    private InvalidConfigMessageString() {
    }
}
