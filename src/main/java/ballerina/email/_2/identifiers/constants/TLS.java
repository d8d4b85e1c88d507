/*
 * Holds the string "TLS" as a BString built once when the class loads.
 */
package ballerina.email._2.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class TLS {
    public static BString value = new BmpStringValue("TLS");

    private TLS() {
    }
}
