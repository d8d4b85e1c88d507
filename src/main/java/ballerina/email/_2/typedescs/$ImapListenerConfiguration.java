/*
 * Describes the ImapListenerConfiguration record type at run time and builds values of it.
 * instantiate() returns the type's zero value, while instantiate(entries) creates a value object
 * bound to this typedesc and fills it from the entries.
 */
package ballerina.email._2.typedescs;

import ballerina.email._2.types.record_types.ImapListenerConfiguration;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $ImapListenerConfiguration extends TypedescValueImpl implements  TypedescValue {

    /**
     * Null unless the two-argument constructor was used.
     */
    MapValue annotations;

    public $ImapListenerConfiguration(Type type) {
        super(type);
    }

    public $ImapListenerConfiguration(Type type, MapValue annotations) {
        super(type,annotations);
        this.annotations=annotations;
    }

    public Object instantiate() {
        return ImapListenerConfiguration.get().getZeroValue();
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        ballerina.email._2.values.$ImapListenerConfiguration result=new ballerina.email._2.values.$ImapListenerConfiguration<>(this);
        // Requires an array whose runtime type is BMapInitialValueEntry[]; any other array type
        // fails the cast with ClassCastException.
        result.populateInitialValues((BMapInitialValueEntry[])initialValues);
        return result;
    }

    /**
     * Created once at class load from ImapListenerConfiguration.get() and shared by all users.
     */
    public static TypedescValue v=new $ImapListenerConfiguration(ImapListenerConfiguration.get());
}
