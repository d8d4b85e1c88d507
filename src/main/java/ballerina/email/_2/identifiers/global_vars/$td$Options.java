/*
 * Exposes through v a $Options typedesc created around the record type from Options.get().
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.typedescs.$Options;
import ballerina.email._2.types.record_types.Options;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$Options {
    public static TypedescValue v= new $Options(Options.get());
    private $td$Options() {}
}
