/*
 * Stores the SecureSocket verifyHostName function value: $1email's lambda12$ bound to its function
 * type constant, built during static initialization and read through v.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.lambdas.$1email;

import io.ballerina.runtime.internal.values.FPValue;

public class $SecureSocket_$r$SecureSocket$r$verifyHostName{
    public static FPValue v = new FPValue($1email::$SecureSocket_$r$SecureSocket$r$verifyHostName$lambda12$,
                                                            ballerina.email._2.constants.function_types.$SecureSocket_$r$SecureSocket$r$verifyHostName.functionType,null,true);
    /**
     * Holder only.
     */
    private $SecureSocket_$r$SecureSocket$r$verifyHostName() {}
}
