/*
 * Creates the PopListener attach name function value from $3pop_listener_endpoint's lambda0$ and
 * its function type, storing it in the static field v at class initialization.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.lambdas.$3pop_listener_endpoint;

import io.ballerina.runtime.internal.values.FPValue;

public class $PopListener_PopListener_attach_name{
    public static FPValue v = new FPValue($3pop_listener_endpoint::$PopListener_PopListener_attach_name$lambda0$,
                                                            ballerina.email._2.constants.function_types.$PopListener_PopListener_attach_name.functionType,null,true);
    /**
     * Not instantiable.
     */
    private $PopListener_PopListener_attach_name() {}
}
