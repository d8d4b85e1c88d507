/*
 * Keeps in v a typedesc built by passing the ImapListenerConfiguration record type from get() to
 * the $ImapListenerConfiguration typedesc class; the private constructor blocks instances.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.typedescs.$ImapListenerConfiguration;
import ballerina.email._2.types.record_types.ImapListenerConfiguration;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$ImapListenerConfiguration {
    public static TypedescValue v = new $ImapListenerConfiguration(ImapListenerConfiguration.get());
    private $td$ImapListenerConfiguration() {}
}
