/*
 * Holds a typedesc for the anonymous record type $anonType$protocol$SecureSocket$_0, wrapping the
 * type from its get() in the matching $$anonType typedesc class.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.typedescs.$$anonType$protocol$SecureSocket$_0;
import ballerina.email._2.types.record_types.$anonType$protocol$SecureSocket$_0;

import io.ballerina.runtime.internal.values.TypedescValue;

public class SecureSocketAnonTypedesc {
    public static TypedescValue v=new $$anonType$protocol$SecureSocket$_0($anonType$protocol$SecureSocket$_0.get());
    private SecureSocketAnonTypedesc() {}
}
