/*
 * Wraps the SecureSocket record type from SecureSocket.get() in the $SecureSocket typedesc and
 * keeps it in the static field v.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.typedescs.$SecureSocket;
import ballerina.email._2.types.record_types.SecureSocket;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$SecureSocket {
    public static TypedescValue v = new $SecureSocket(SecureSocket.get());

    private $td$SecureSocket() {}
}
