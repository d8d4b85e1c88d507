/*
 * A record map value that keeps three known keys, port, security and secureSocket, in Java fields
 * rather than in the inherited map storage, while every other key falls through to MapValueImpl.
 * Each read, write, lookup, listing and removal first switches on the key's string value, so the
 * three fields and the inherited entries act as one map. port and security always count as
 * present. secureSocket counts as present only from a put until a remove, as tracked by
 * secureSocketPresent. Every public entry point casts the key to BString.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class $ImapConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    long port;
    Object security;
    MapValue secureSocket;
    /**
     * Tells an absent secureSocket apart from one stored as null. get, containsKey, size,
     * entrySet, values and getKeys all check it.
     */
    boolean secureSocketPresent;

    public $ImapConfiguration(TypedescValue typedesc) {
        super(typedesc);
    }
    public $ImapConfiguration(Type type) {
        super(type);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public V get(Object key) {
        // The cast means a key that is not a BString throws ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String stringKey, Object key) {
        Object value = null;
        switch (stringKey) {
            case "port":
                value = port;
                break;
            case "secureSocket":
                // An absent secureSocket reads as null, the same as a missing map key.
                if (!secureSocketPresent) {
                    return null;
                }
                value = secureSocket;
                break;
            case "security":
                value = security;
                break;
            default:
                return super.get(key);
        }
        return value;
    }

    public Long getIntValue(BString key) {
        String stringKey = key.getValue();
        Object value = null;
        switch (stringKey) {
            case "port":
                value = port;
                break;
            default:
                // Other keys go through get and the result is cast to Long, so a stored value of
                // another type throws ClassCastException.
                return (Long) this.get(key);
        }
        return (Long) value;
    }

    @Override
    public long getUnboxedIntValue(BString key) {
        String stringKey = key.getValue();
        switch (stringKey) {
            case "port":
                return port;
            default:
                // Unlike getIntValue, other keys are converted with anyToInt rather than cast.
                return TypeChecker.anyToInt(this.get(key));
        }
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String stringKey, Object key, Object value) {
        Object oldVal = null;
        switch (stringKey) {
            case "port":
                oldVal = port;
                // port is a primitive long, so the incoming value is converted with anyToInt.
                // oldVal holds the previous port, boxed.
                port = TypeChecker.anyToInt(value);
                break;
            case "secureSocket":
                oldVal = secureSocket;
                secureSocket = (MapValueImpl) value;
                // Any put of secureSocket marks it present, even when the value is null.
                secureSocketPresent = true;
                break;
            case "security":
                oldVal = security;
                security = value;
                break;
            default:
                return super.putValue((K) key, (V) value);
        }
        return oldVal;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        // The LinkedHashSet keeps the known fields first, in the order port, security,
        // secureSocket, followed by the inherited entries.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @SuppressWarnings("unchecked")
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("port"), port));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("security"), security));
        if(secureSocketPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("secureSocket"), secureSocket));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String stringKey, Object key) {
        switch (stringKey) {
            case "port":
                return true;
            case "secureSocket":
                return secureSocketPresent;
            case "security":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        List list = new ArrayList();
        values(list);
        list.addAll(super.values());
        return list;
    }

    @SuppressWarnings("unchecked")
    private void values(Collection list) {
        list.add(port);
        list.add(security);
        if(secureSocketPresent){
            list.add(secureSocket);
        }
    }

    @Override
    public int size() {
        // Example: with two inherited keys and secureSocket set, the size is 2 + 1 + 2 = 5.
        int size = super.size();
        if(secureSocketPresent) {
            size += 1;
        }
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        // clear is refused because port and security cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public V remove(Object key) {
        String stringKey = ((BString) key).getValue();

        // The freeze status is validated before any field is touched.
        this.validateFreezeStatus();
        return (V) remove(stringKey, key);
    }

    protected Object remove(String stringKey, Object key) {
        Object value = null;
        switch (stringKey) {
            case "port":
                throw new UnsupportedOperationException();
            case "secureSocket":
                // Removing secureSocket clears both the flag and the field and returns the old
                // value. Removing port or security throws.
                secureSocketPresent = false;
                value = secureSocket;
                secureSocket = null;
                return value;
            case "security":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    @SuppressWarnings("unchecked")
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
        if(secureSocketPresent) {
            keys.add(StringUtils.fromString("secureSocket"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
}
