/*
 * Binds $1email's lambda6$ to the PopConfiguration port function type as a single FPValue stored
 * in v, created at class initialization.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.lambdas.$1email;

import io.ballerina.runtime.internal.values.FPValue;

public class $PopConfiguration_$r$PopConfiguration$r$port{
    public static FPValue v = new FPValue($1email::$PopConfiguration_$r$PopConfiguration$r$port$lambda6$,
                                                            ballerina.email._2.constants.function_types.$PopConfiguration_$r$PopConfiguration$r$port.functionType,null,true);
    /**
     * Cannot be instantiated; only the static field matters.
     */
    private $PopConfiguration_$r$PopConfiguration$r$port() {}
}
