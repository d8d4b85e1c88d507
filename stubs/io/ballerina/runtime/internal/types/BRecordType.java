// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.RecordType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.Map;

public class BRecordType extends BType implements RecordType {
    public Type restFieldType;
    private Map<String, Field> fields;
    private Map<String, FPValue> defaultValues = Map.of();

    public BRecordType(String typeName, String internalName, Module module, long flags, boolean sealed,
                       int typeFlags) {
        super(typeName);
    }

    public void setFields(Map<String, Field> fields) {
        this.fields = fields;
    }

    public void setDefaultValues(Map<String, FPValue> defaultValues) {
        this.defaultValues = defaultValues;
    }

    // The default-value functions of the record's fields, which populateInitialValues runs
    public Map<String, FPValue> getDefaultValues() {
        return defaultValues;
    }

    @Override
    public Object getZeroValue() {
        MapValueImpl<Object, Object> value = new MapValueImpl<>(this);
        value.populateInitialValues(new BMapInitialValueEntry[0]);
        return value;
    }

    /**
     * Needs the map's own type to be this record here; the runtime also accepts maps of other
     * record types that structurally match.
     */
    @Override
    public boolean checkIsType(Object value) {
        return value instanceof MapValueImpl && BTypeReferenceType.referred(((MapValueImpl<?, ?>) value).getType()) == this;
    }
}
