/*
 * Holds the string "START_TLS_AUTO" as a BString built once when the class loads.
 */
package ballerina.email._2.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class START_TLS_AUTO {
    public static BString value = new BmpStringValue("START_TLS_AUTO");

    private START_TLS_AUTO() {
    }
}
