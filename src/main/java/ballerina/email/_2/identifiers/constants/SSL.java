/*
 * Exposes the SSL string as a BString, reusing the shared SslString value.
 */
package ballerina.email._2.identifiers.constants;

import ballerina.email.v2.constants.strings.SslString;

import io.ballerina.runtime.api.values.BString;

public class SSL {
    public static BString value = SslString.value;

    private SSL() {
    }
}
