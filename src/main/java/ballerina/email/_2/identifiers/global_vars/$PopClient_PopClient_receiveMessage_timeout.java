/*
 * Counterpart of the folder holder for the timeout entry: v wraps lambda0 of $4pop_client_endpoint
 * together with its function type, made when the class initializes.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.lambdas.$4pop_client_endpoint;

import io.ballerina.runtime.internal.values.FPValue;

public class $PopClient_PopClient_receiveMessage_timeout{
    public static FPValue v = new FPValue($4pop_client_endpoint::$PopClient_PopClient_receiveMessage_timeout$lambda0$,
                                                            ballerina.email._2.constants.function_types.$PopClient_PopClient_receiveMessage_timeout.functionType,null,true);
    /**
     * Private constructor; nothing here needs an instance.
     */
    private $PopClient_PopClient_receiveMessage_timeout() {}
}
