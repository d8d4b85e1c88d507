/*
 * Same pattern for the username entry: v pairs $2smtp_client_endpoint's lambda3$ with its function
 * type, created at class initialization.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.lambdas.$2smtp_client_endpoint;

import io.ballerina.runtime.internal.values.FPValue;

public class $SmtpClient_$init$_username{
    public static FPValue v = new FPValue($2smtp_client_endpoint::$SmtpClient_$init$_username$lambda3$,
                                                            ballerina.email._2.constants.function_types.$SmtpClient_$init$_username.functionType,null,true);
    /**
     * Not instantiable.
     */
    private $SmtpClient_$init$_username() {}
}
