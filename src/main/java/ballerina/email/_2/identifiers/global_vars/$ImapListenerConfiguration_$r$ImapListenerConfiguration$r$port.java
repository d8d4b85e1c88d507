/*
 * Holds the ImapListenerConfiguration port function value, which binds $1email's lambda8$ to its
 * function type; readers share the object held in the static field v.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.lambdas.$1email;

import io.ballerina.runtime.internal.values.FPValue;

public class $ImapListenerConfiguration_$r$ImapListenerConfiguration$r$port{
    public static FPValue v = new FPValue($1email::$ImapListenerConfiguration_$r$ImapListenerConfiguration$r$port$lambda8$,
                                                            ballerina.email._2.constants.function_types.$ImapListenerConfiguration_$r$ImapListenerConfiguration$r$port.functionType,null,true);
    /**
     * Blocks instantiation.
     */
    private $ImapListenerConfiguration_$r$ImapListenerConfiguration$r$port() {}
}
