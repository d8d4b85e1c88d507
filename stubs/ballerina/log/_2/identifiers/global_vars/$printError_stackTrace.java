// Stand-in for the Ballerina module ballerina/log (absent here): only the members the email module calls.
package ballerina.log._2.identifiers.global_vars;

import io.ballerina.runtime.internal.values.FPValue;

// The default of printError's stackTrace parameter: ()
public class $printError_stackTrace {
    public static FPValue v = new FPValue(args -> null, null, null, true);

    private $printError_stackTrace() {
    }
}
