/*
 * Describes the $anonType$protocol$SecureSocket$_0 record type at run time and builds values of
 * it. The no-argument instantiate returns the type's zero value. The entry-taking one creates a
 * value object bound to this typedesc and fills it from the entries.
 */
package ballerina.email._2.typedescs;

import ballerina.email._2.types.record_types.$anonType$protocol$SecureSocket$_0;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $$anonType$protocol$SecureSocket$_0 extends TypedescValueImpl implements  TypedescValue {

    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null.
     */
    MapValue annotations;

    public $$anonType$protocol$SecureSocket$_0(Type type) {
        super(type);
    }

    public $$anonType$protocol$SecureSocket$_0(Type type, MapValue annotations) {
        super(type,annotations);
        this.annotations=annotations;
    }

    public Object instantiate() {
        return $anonType$protocol$SecureSocket$_0.get().getZeroValue();
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        ballerina.email._2.values.$$anonType$protocol$SecureSocket$_0 result=new ballerina.email._2.values.$$anonType$protocol$SecureSocket$_0<>(this);
        // The array's own runtime type must be BMapInitialValueEntry[]; a plain
        // BInitialValueEntry[] fails here with ClassCastException even if it holds map entries.
        result.populateInitialValues((BMapInitialValueEntry[])initialValues);
        return result;
    }

    /**
     * Built once at class load from the record type returned by get(), so every user shares this
     * instance.
     */
    public static TypedescValue v=new $$anonType$protocol$SecureSocket$_0($anonType$protocol$SecureSocket$_0.get());
}
