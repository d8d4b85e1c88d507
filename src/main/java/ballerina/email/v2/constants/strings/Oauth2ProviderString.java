/*
 * Keeps the string "oauth2Provider" in a single static BString so it can be shared and reused.
 */
package ballerina.email.v2.constants.strings;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class Oauth2ProviderString {

    public static BString value = new BmpStringValue("oauth2Provider");

    private Oauth2ProviderString() {
    }
}
