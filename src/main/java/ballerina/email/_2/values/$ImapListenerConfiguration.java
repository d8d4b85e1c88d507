/*
 * Stores an IMAP listener configuration record as a Ballerina map whose known fields live in Java
 * fields instead of the underlying map. host, username, password, pollingInterval, port and
 * security always count as present. secureSocket counts as present only after it is put and until
 * it is removed. Each map operation switches on the key's string value: it serves known fields
 * directly and passes any other key to MapValueImpl. size and the entrySet, values and getKeys
 * views list the field-backed entries first, then the inherited ones; keys must be BString, since
 * each override casts the key.
 */
package ballerina.email._2.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.DecimalValue;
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

public final class $ImapListenerConfiguration <K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString host;
    BString username;
    BString password;
    DecimalValue pollingInterval;
    long port;
    Object security;
    MapValue secureSocket;
    /**
     * Tracks whether secureSocket is set separately from its value, so a stored null still counts
     * as present and get, containsKey, size and the views agree.
     */
    boolean $secureSocket$isPresent;
    
    public $ImapListenerConfiguration(TypedescValue type) {
        super(type);
        
    }
    

    public $ImapListenerConfiguration(Type type) {
        super(type);
        
    }
    
    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) get(fieldName.getValue(), key);
    }
    
    /**
     * Returns a field-backed value even when it is null; only secureSocket reads as null while
     * unset. Names that are not fields fall back to the inherited map.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "host" -> {
                return this.host;
            }
            case "username" -> {
                return this.username;
            }
            case "password" -> {
                return this.password;
            }
            case "pollingInterval" -> {
                return this.pollingInterval;
            }
            case "port" -> {
                // port is a primitive long, so it is boxed to a Long here and reads 0 before any
                // put.
                return this.port;
            }
            case "security" -> {
                return this.security;
            }
            case "secureSocket" -> {
                if (!$secureSocket$isPresent) {
                    return null;
                }
                return this.secureSocket;
            }
        }

        return super.get(key);
    }

    public Long getIntValue(BString key) {
        switch (key.getValue()) {
            case "port" -> {
                return this.port;
            }
        }

        // Keys other than port go through get, so an absent inherited key yields null rather than
        // throwing.
        return (Long) get(key);
    }

    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "host" -> {
                return this.host;
            }
            case "username" -> {
                return this.username;
            }
            case "password" -> {
                return this.password;
            }
        }

        return (BString) get(key);
    }

    @Override
    public long getUnboxedIntValue(BString key) {
        switch (key.getValue()) {
            case "port" -> {
                return this.port;
            }
        }

        // For other keys the looked-up value is converted by TypeChecker.anyToInt.
        return TypeChecker.anyToInt(get(key));
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "host" -> {
                BString old = this.host;
                this.host = (BString) value;
                return old;
            }
            case "username" -> {
                BString old = this.username;
                this.username = (BString) value;
                return old;
            }
            case "password" -> {
                BString old = this.password;
                this.password = (BString) value;
                return old;
            }
            case "pollingInterval" -> {
                DecimalValue old = this.pollingInterval;
                // pollingInterval and port are converted rather than just cast, so a value of
                // another numeric type is coerced before it is stored.
                this.pollingInterval = TypeChecker.anyToDecimal(value);
                return old;
            }
            case "port" -> {
                // The old primitive value is boxed so that put can return it; before the first put
                // it is 0.
                Long old = this.port;
                this.port = TypeChecker.anyToInt(value);
                return old;
            }
            case "security" -> {
                Object old = this.security;
                this.security = value;
                return old;
            }
            case "secureSocket" -> {
                MapValue old = this.secureSocket;
                // Putting secureSocket marks it present even for a null value; a non-null value
                // must be a MapValueImpl, or the cast throws.
                this.secureSocket = (MapValueImpl) value;
                this.$secureSocket$isPresent = true;
                return old;
            }
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        addEntry(entries);
        // The LinkedHashSet keeps the field entries ahead of the inherited entries in iteration
        // order.
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entries) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("host"), this.host));
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("username"), this.username));
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("password"), this.password));
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("pollingInterval"), this.pollingInterval));
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("port"), this.port));
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("security"), this.security));
        if ($secureSocket$isPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("secureSocket"), this.secureSocket));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }
    
    /**
     * Reports true for the six fixed fields even when their value is null, matching get and size.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "host" -> {
                return true;
            }
            case "username" -> {
                return true;
            }
            case "password" -> {
                return true;
            }
            case "pollingInterval" -> {
                return true;
            }
            case "port" -> {
                return true;
            }
            case "security" -> {
                return true;
            }
            case "secureSocket" -> {
                return this.$secureSocket$isPresent;
            }
        }

        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }
    
    private void values(Collection values) {
        values.add(this.host);
        values.add(this.username);
        values.add(this.password);
        values.add(this.pollingInterval);
        values.add(this.port);
        values.add(this.security);
        if ($secureSocket$isPresent) {
            values.add(this.secureSocket);
        }
    }

    @Override
    public int size() {
        int size = super.size();
        if ($secureSocket$isPresent) {
            size += 1;
        }
        
        // Six always-present fields, plus one when secureSocket is set; for example, an empty
        // inherited map with secureSocket set gives 0 + 1 + 6 = 7.
        return size + 6;
    }

    @Override
    public void clear() {
        // Clearing throws, because the six always-present fields have no absent state.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString fieldName = (BString) key;
        String fieldNameStr = fieldName.getValue();
        // validateFreezeStatus runs before the field switch, so its check applies to every key,
        // including the keys that throw below.
        this.validateFreezeStatus();
        return (V) remove(fieldNameStr, key);
    }
    
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "host" -> {
                // Removing a field that always counts as present throws, which keeps size's fixed
                // count of six true.
                throw new UnsupportedOperationException();
            }
            case "username" -> {
                throw new UnsupportedOperationException();
            }
            case "password" -> {
                throw new UnsupportedOperationException();
            }
            case "pollingInterval" -> {
                throw new UnsupportedOperationException();
            }
            case "port" -> {
                throw new UnsupportedOperationException();
            }
            case "security" -> {
                throw new UnsupportedOperationException();
            }
            case "secureSocket" -> {
                // Clears both the flag and the value and returns the previous value, which is null
                // if secureSocket was never set.
                this.$secureSocket$isPresent = false;
                MapValue old = this.secureSocket;
                this.secureSocket = null;
                return old;
            }
        }
        
        return super.remove(key);
    }
    
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The keys are collected into a BString array cast to K[], with the field keys ahead of
        // the inherited keys.
        return keys.toArray((K[]) new BString[keys.size()]);
    }
    
    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("host"));
        keys.add(StringUtils.fromString("username"));
        keys.add(StringUtils.fromString("password"));
        keys.add(StringUtils.fromString("pollingInterval"));
        keys.add(StringUtils.fromString("port"));
        keys.add(StringUtils.fromString("security"));
        if ($secureSocket$isPresent) {
            keys.add(StringUtils.fromString("secureSocket"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }


}
