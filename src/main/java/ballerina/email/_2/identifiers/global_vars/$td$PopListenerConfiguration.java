/*
 * Keeps in v a $PopListenerConfiguration typedesc over the record type returned by
 * PopListenerConfiguration.get(), created during class initialization.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.typedescs.$PopListenerConfiguration;
import ballerina.email._2.types.record_types.PopListenerConfiguration;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$PopListenerConfiguration {
    public static TypedescValue v= new $PopListenerConfiguration(PopListenerConfiguration.get());
    private $td$PopListenerConfiguration() {}
}
