/*
 * Holds a record value whose four declared fields live in Java fields, while any other key falls
 * through to the inherited MapValueImpl storage. Each map operation turns the BString key into its
 * name and switches on the declared names, and it hands every other name to the superclass. That
 * keeps reads, writes, key tests, removal, size and iteration consistent with each other. The
 * optional fields protocol and ciphers each pair with a present flag, which put sets and remove
 * clears; only that flag decides whether they count as keys. cert and verifyHostName always count
 * and cannot be removed.
 */
package ballerina.email._2.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class $SecureSocket<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Counted as present even while still null, since containsKey, entrySet, getKeys and size
     * include it unconditionally.
     */
    BString cert;

    MapValue protocol;
    /**
     * Tells an absent protocol from one that was set: putValue sets it even for a null value, and
     * remove clears it and nulls protocol.
     */
    boolean protocolPresent;

    ArrayValue ciphers;
    boolean ciphersPresent;

    /**
     * A primitive, so it reads false until put; putValue unboxes the new value, so a null value
     * there throws NullPointerException.
     */
    boolean verifyHostName;

    @Override
    public V get(Object key) {
        // The key is cast to BString, so a key of any other type throws ClassCastException before
        // the field switch.
        return (V) this.get(((BString) key).getValue(), key);
    }
    
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "cert":
                return cert;
            case "protocol":
                // An absent optional field reads as null, just like one set to null; only
                // containsKey tells the two apart.
                return this.protocolPresent ? this.protocol : null;
            case "ciphers":
                return this.ciphersPresent ? this.ciphers : null;
            case "verifyHostName":
                return verifyHostName;
        }
        return super.get(key);
    }
    
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "cert":
                return cert;
        }
        // Other names go through get, so a stored value that isn't a BString throws
        // ClassCastException here.
        return ((BString) this.get(key));
    }
    
    public Boolean getBooleanValue(BString key) {
        switch (key.getValue()) {
            case "verifyHostName":
                return verifyHostName;
        }
        return ((Boolean) this.get(key));
    }
    
    public boolean getUnboxedBooleanValue(BString key) {
        switch (key.getValue()) {
            case "verifyHostName":
                return verifyHostName;
        }
        // Unboxing throws NullPointerException whenever get returns null for a name other than
        // verifyHostName.
        return ((Boolean) this.get(key));
    }
    
    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }
    
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "cert":
                Object oldValue0 = cert;
                cert = (BString) value;
                // Each case returns the previous value, which is null for a field never set, or
                // false for verifyHostName.
                return oldValue0;
            case "protocol":
                Object oldValue1 = protocol;
                protocol = (MapValueImpl) value;
                this.protocolPresent = true;
                return oldValue1;
            case "ciphers":
                Object oldValue2 = ciphers;
                ciphers = (ArrayValue) value;
                this.ciphersPresent = true;
                return oldValue2;
            case "verifyHostName":
                // The old value is boxed before the new one is unboxed, so the caller gets the
                // previous Boolean.
                Object oldValue3 = verifyHostName;
                verifyHostName = (Boolean) value;
                return oldValue3;
        }
        // Names that aren't declared fields are stored in the inherited map, so they count there
        // for size and iteration.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Declared fields come first, in declaration order, then the inherited entries; the
        // LinkedHashSet keeps that order.
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<Map.Entry<K, V>>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        // Fresh SimpleEntry objects, so calling setValue on an entry changes only the entry, not
        // the record.
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("cert"), cert));
        if (this.protocolPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("protocol"), protocol));
        }
        if (this.ciphersPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("ciphers"), ciphers));
        }
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("verifyHostName"), verifyHostName));
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }
    
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "cert":
                return true;
            case "protocol":
                return this.protocolPresent;
            case "ciphers":
                return this.ciphersPresent;
            case "verifyHostName":
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // A new list, so changes to it never reach the record.
        List list = new ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }
    
    private void values(Collection list) {
        list.add(cert);
        if (this.protocolPresent) {
            list.add(protocol);
        }
        if (this.ciphersPresent) {
            list.add(ciphers);
        }
        list.add(verifyHostName);
    }

    @Override
    public int size() {
        int size = super.size();
        if (this.protocolPresent) {
            size++;
        }
        if (this.ciphersPresent) {
            size++;
        }
        // cert and verifyHostName always add two; e.g. protocol set, ciphers absent and no extra
        // keys gives 0 + 1 + 2 = 3.
        size+=2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The inherited freeze check runs before any field is changed.
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "cert":
                // cert and verifyHostName are required fields, so removing either throws instead
                // of clearing it.
                throw new UnsupportedOperationException();
            case "protocol":
                this.protocolPresent = false;
                // Removing an optional field that was never set still clears its flag and returns
                // null.
                Object value1 = protocol;
                protocol = null;
                return value1;
            case "ciphers":
                this.ciphersPresent = false;
                Object value2 = ciphers;
                ciphers = null;
                return value2;
            case "verifyHostName":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<K>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The target array is a BString[], so an inherited key that is not a BString makes toArray
        // throw ArrayStoreException.
        return keys.toArray((K[]) new BString[keys.size()]);
    }
    
    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("cert"));
        if (this.protocolPresent) {
            keys.add(StringUtils.fromString("protocol"));
        }
        if (this.ciphersPresent) {
            keys.add(StringUtils.fromString("ciphers"));
        }
        keys.add(StringUtils.fromString("verifyHostName"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $SecureSocket(TypedescValue type) {
        super(type);
    }
    
    public $SecureSocket(Type type) {
        super(type);
    }
    
}
