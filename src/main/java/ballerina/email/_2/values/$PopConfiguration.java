/*
 * A record map value that keeps the keys port, security and secureSocket in Java fields and sends
 * every other key to the inherited MapValueImpl storage. Each operation switches on the key's
 * string value, so the fields and the inherited entries act as one map. port and security always
 * count as present. secureSocket counts only while secureSocketIsPresent is set, which happens on
 * a put and ends on a remove. Keys must be BString, since every public entry point casts them.
 */
package ballerina.email._2.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class $PopConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    long port;
    Object security;
    MapValue secureSocket;
    /**
     * Separates an absent secureSocket from one stored as null, and drives get, containsKey, size,
     * entrySet, values and getKeys.
     */
    boolean secureSocketIsPresent;

    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }
    
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "port":
                return this.port;
            case "secureSocket":
                // An absent secureSocket reads as null, like a missing key.
                if (!secureSocketIsPresent) {
                    return null;
                }
                return this.secureSocket;
            case "security":
                return this.security;
        }
        return super.get(key);
    }
    
    public Long getIntValue(BString key) {
        switch (key.getValue()) {
            case "port":
                return this.port;
        }
        // Other keys are cast to Long, so a stored value of another type throws
        // ClassCastException.
        return (Long) get(key);
    }
    
    @Override
    public long getUnboxedIntValue(BString key) {
        switch (key.getValue()) {
            case "port":
                return this.port;
        }
        // Other keys are converted with anyToInt instead of cast.
        return TypeChecker.anyToInt(get(key));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "port":
                Long $port = this.port;
                // The previous port is returned boxed as a Long, and the new value is converted
                // with anyToInt.
                this.port = TypeChecker.anyToInt(value);
                return $port;
            case "secureSocket":
                MapValue $secureSocket = this.secureSocket;
                this.secureSocket = (MapValueImpl) value;
                // Any put of secureSocket marks it present, even when the value is null.
                this.secureSocketIsPresent = true;
                return $secureSocket;
            case "security":
                Object $security = this.security;
                this.security = value;
                return $security;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        // The known fields come first in the LinkedHashSet, followed by the inherited entries.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("port"), this.port));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("security"), this.security));
        if (this.secureSocketIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("secureSocket"), this.secureSocket));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "port":
                return true;
            case "secureSocket":
                return this.secureSocketIsPresent;
            case "security":
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        ArrayList values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection collection) {
        collection.add(this.port);
        collection.add(this.security);
        if (this.secureSocketIsPresent) {
            collection.add(this.secureSocket);
        }
    }

    @Override
    public int size() {
        int size = super.size();
        // Example: with one inherited key and no secureSocket, the size is 1 + 0 + 2 = 3.
        if (this.secureSocketIsPresent) {
            size += 1;
        }
        // port and security are always present
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        // clear is refused because port and security cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze status is validated before any field changes.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        Object value = null;
        switch (fieldName) {
            case "port":
                throw new UnsupportedOperationException();
            case "secureSocket":
                // Clears the flag and the field, then returns the old secureSocket. port and
                // security throw instead.
                secureSocketIsPresent = false;
                value = this.secureSocket;
                this.secureSocket = null;
                return value;
            case "security":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The keys are returned as a BString array, known fields first.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("port"));
        keys.add(StringUtils.fromString("security"));
        if (this.secureSocketIsPresent) {
            keys.add(StringUtils.fromString("secureSocket"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $PopConfiguration(TypedescValue type) {
        super(type);
    }

    public $PopConfiguration(Type type) {
        super(type);
    }

}
