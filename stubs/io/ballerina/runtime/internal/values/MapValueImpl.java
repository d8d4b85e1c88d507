// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// The generated record values keep their declared fields themselves; this map holds every other key
public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {
    private final Type type;

    public MapValueImpl(TypedescValue typedesc) {
        this(((TypedescValueImpl) typedesc).describingType);
    }

    public MapValueImpl(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    @Override
    public V put(K key, V value) {
        return putValue(key, value);
    }

    protected void validateFreezeStatus() {
    }

    public long getUnboxedIntValue(io.ballerina.runtime.api.values.BString key) {
        return TypeChecker.anyToInt(get(key));
    }

    // Fills the fields that the entries leave out from the record type's defaults, then stores the entries
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        Set<Object> given = new HashSet<>();
        for (BMapInitialValueEntry entry : initialValues) {
            given.add(((MappingInitialValueEntry.KeyValueEntry) entry).key);
        }
        Type referred = BTypeReferenceType.referred(type);
        if (referred instanceof BRecordType) {
            for (Map.Entry<String, FPValue> def : ((BRecordType) referred).getDefaultValues().entrySet()) {
                Object key = StringUtils.fromString(def.getKey());
                if (!given.contains(key)) {
                    putValue((K) key, (V) def.getValue().function.apply(new Object[]{new Strand()}));
                }
            }
        }
        for (BMapInitialValueEntry entry : initialValues) {
            MappingInitialValueEntry.KeyValueEntry keyValue = (MappingInitialValueEntry.KeyValueEntry) entry;
            putValue((K) keyValue.key, (V) keyValue.value);
        }
    }
}
