/*
 * Wraps the Message record type from Message.get() in a $Message typedesc, exposed through v.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.typedescs.$Message;
import ballerina.email._2.types.record_types.Message;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$Message {
    public static TypedescValue v= new $Message(Message.get());
    private $td$Message() {}
}
