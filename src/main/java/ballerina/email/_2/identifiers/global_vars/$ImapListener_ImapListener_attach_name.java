/*
 * Builds the function value for the ImapListener attach name entry from lambda0 of
 * $5imap_listener_endpoint and its function type constant, kept in the static field v.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.lambdas.$5imap_listener_endpoint;

import io.ballerina.runtime.internal.values.FPValue;

public class $ImapListener_ImapListener_attach_name{
    public static FPValue v = new FPValue($5imap_listener_endpoint::$ImapListener_ImapListener_attach_name$lambda0$,
                                                            ballerina.email._2.constants.function_types.$ImapListener_ImapListener_attach_name.functionType,null,true);
    /**
     * Prevents instances.
     */
    private $ImapListener_ImapListener_attach_name() {}
}
