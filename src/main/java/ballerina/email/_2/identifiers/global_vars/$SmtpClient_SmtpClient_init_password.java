/*
 * Builds v from the SmtpClient init password lambda (lambda0 of $2smtp_client_endpoint) and its
 * function type; this is separate from the $init$ password holder, which uses lambda2.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.lambdas.$2smtp_client_endpoint;

import io.ballerina.runtime.internal.values.FPValue;

public class $SmtpClient_SmtpClient_init_password{
    public static FPValue v = new FPValue($2smtp_client_endpoint::$SmtpClient_SmtpClient_init_password$lambda0$,
                                                            ballerina.email._2.constants.function_types.$SmtpClient_SmtpClient_init_password.functionType,null,true);
    /**
     * Private constructor; only v is used.
     */
    private $SmtpClient_SmtpClient_init_password() {}
}
