/*
 * Holds one function value, created when the class is first initialized, that wraps the static
 * method versions$lambda13$ of $1email together with its matching function type constant.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.lambdas.$1email;

import io.ballerina.runtime.internal.values.FPValue;

public class $$anonType$protocol$SecureSocket$_0_$r$$anonType$protocol$SecureSocket$_0$r$versions{
    public static FPValue v=new FPValue($1email::$$anonType$protocol$SecureSocket$_0_$r$$anonType$protocol$SecureSocket$_0$r$versions$lambda13$,
                                                            ballerina.email._2.constants.function_types.$$anonType$protocol$SecureSocket$_0_$r$$anonType$protocol$SecureSocket$_0$r$versions.functionType,null,true);
    /**
     * Private so the class is never instantiated; it holds nothing but the static field.
     */
    private $$anonType$protocol$SecureSocket$_0_$r$$anonType$protocol$SecureSocket$_0$r$versions() {}
}
