/*
 * Holds a typedesc for the Attachment record, built by wrapping the type returned from
 * Attachment.get() in the $Attachment typedesc class.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.typedescs.$Attachment;
import ballerina.email._2.types.record_types.Attachment;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$Attachment {
    public static TypedescValue v= new $Attachment(Attachment.get());
    private $td$Attachment() {}
}
