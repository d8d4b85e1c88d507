// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;

public class TypedescValueImpl implements TypedescValue {
    final Type describingType;

    public TypedescValueImpl(Type describingType) {
        this.describingType = describingType;
    }

    public TypedescValueImpl(Type describingType, MapValue annotations) {
        this(describingType);
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        // Always builds a plain map here, whatever the described type; the runtime instead creates
        // the kind of value that type calls for.
        MapValueImpl<Object, Object> value = new MapValueImpl<>(describingType);
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[initialValues.length];
        System.arraycopy(initialValues, 0, entries, 0, initialValues.length);
        value.populateInitialValues(entries);
        return value;
    }
}
