/*
 * Creates, at class initialization, the $ImapConfiguration typedesc around the record type from
 * ImapConfiguration.get() and keeps it in the static field v.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.typedescs.$ImapConfiguration;
import ballerina.email._2.types.record_types.ImapConfiguration;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$ImapConfiguration {
    public static TypedescValue v = new $ImapConfiguration(ImapConfiguration.get());
    private $td$ImapConfiguration() {}
}
