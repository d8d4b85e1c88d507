/*
 * Wraps $1email's lambda0$ in an FPValue typed by the SmtpConfiguration security function type;
 * the static initializer creates it and v exposes it.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.lambdas.$1email;

import io.ballerina.runtime.internal.values.FPValue;

public class $SmtpConfiguration_$r$SmtpConfiguration$r$security{
    public static FPValue v = new FPValue($1email::$SmtpConfiguration_$r$SmtpConfiguration$r$security$lambda0$,
                                                            ballerina.email._2.constants.function_types.$SmtpConfiguration_$r$SmtpConfiguration$r$security.functionType,null,true);
    /**
     * Private, so nothing instantiates it.
     */
    private $SmtpConfiguration_$r$SmtpConfiguration$r$security() {}
}
