/*
 * Provides the PopListenerConfiguration pollingInterval function value: an FPValue over $1email's
 * lambda4$ with its function type, built by the static initializer so later reads of v reuse it.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.lambdas.$1email;

import io.ballerina.runtime.internal.values.FPValue;

public class $PopListenerConfiguration_$r$PopListenerConfiguration$r$pollingInterval{
    public static FPValue v = new FPValue($1email::$PopListenerConfiguration_$r$PopListenerConfiguration$r$pollingInterval$lambda4$,
                                                            ballerina.email._2.constants.function_types.$PopListenerConfiguration_$r$PopListenerConfiguration$r$pollingInterval.functionType,null,true);
    /**
     * Private so the class stays a pure static holder.
     */
    private $PopListenerConfiguration_$r$PopListenerConfiguration$r$pollingInterval() {}
}
