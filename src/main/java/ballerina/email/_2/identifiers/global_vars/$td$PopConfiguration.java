/*
 * Holds the PopConfiguration typedesc: the record type from PopConfiguration.get() wrapped in
 * $PopConfiguration when the class initializes.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.typedescs.$PopConfiguration;
import ballerina.email._2.types.record_types.PopConfiguration;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$PopConfiguration {
    public static TypedescValue v= new $PopConfiguration(PopConfiguration.get());
    private $td$PopConfiguration() {}
}
