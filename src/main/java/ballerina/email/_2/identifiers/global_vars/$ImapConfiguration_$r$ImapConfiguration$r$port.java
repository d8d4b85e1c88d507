/*
 * Publishes, through the static field v, a function value over $1email's lambda11$ and the
 * ImapConfiguration port function type, both bound when this class is initialized.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.lambdas.$1email;

import io.ballerina.runtime.internal.values.FPValue;

public class $ImapConfiguration_$r$ImapConfiguration$r$port{
    public static FPValue v = new FPValue($1email::$ImapConfiguration_$r$ImapConfiguration$r$port$lambda11$,
                                                            ballerina.email._2.constants.function_types.$ImapConfiguration_$r$ImapConfiguration$r$port.functionType,null,true);
    /**
     * Hidden constructor; the class carries only v.
     */
    private $ImapConfiguration_$r$ImapConfiguration$r$port() {}
}
