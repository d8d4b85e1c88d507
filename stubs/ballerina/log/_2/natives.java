// Stand-in for the Ballerina module ballerina/log (absent here): only the members the email module calls.
package ballerina.log._2;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

public class natives {
    private natives() {
    }

    public static Object printError(Strand strand, BString msg, ErrorValue err, Object stackTrace,
                                    MapValue keyValues) {
        System.err.println("level=ERROR module=ballerina/email message=\"" + msg.getValue() + "\""
                + (err == null ? "" : " error=\"" + err.getMessage() + "\""));
        return null;
    }
}
