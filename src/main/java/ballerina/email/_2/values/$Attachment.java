/*
 * A record value keeps filePath and contentType as two BString fields, with every other key held
 * in the map inherited from MapValueImpl. get, getStringValue, putValue, containsKey and remove
 * look at those two names first and otherwise defer. entrySet, values and getKeys put the two
 * field entries first and add the inherited ones after. Both field keys always count toward size
 * and containsKey, neither can be removed, and the record cannot be cleared.
 */
package ballerina.email._2.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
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

public final class $Attachment<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    BString filePath;
    BString contentType;

    public $Attachment(TypedescValue typedesc) {
        super(typedesc);
    }
    public $Attachment(Type type) {
        super(type);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public V get(Object key) {
        // The key is cast to BString, so other key types throw ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * filePath and contentType come from their fields and are null until set; other keys are
     * looked up in the inherited map.
     */
    public Object get(String stringKey, Object key) {
        Object value = null;
        switch (stringKey) {
            case "filePath":
                value = filePath;
                break;
            case "contentType":
                value = contentType;
                break;
            default:
                return super.get(key);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public BString getStringValue(BString key) {
        String stringKey = key.getValue();
        Object value = null;
        switch (stringKey) {
            case "filePath":
                value = filePath;
                break;
            case "contentType":
                value = contentType;
                break;
            default:
                return (BString) this.get(key);
        }
        return (BString) value;
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Both fields accept only BString values, anything else throwing ClassCastException; the
     * previous value is returned, null on the first put.
     */
    protected Object putValue(String stringKey, Object key, Object value) {
        Object oldVal = null;
        switch (stringKey) {
            case "filePath":
                oldVal = filePath;
                filePath = (BString) value;
                break;
            case "contentType":
                oldVal = contentType;
                contentType = (BString) value;
                break;
            default:
                return super.putValue((K) key, (V) value);
        }
        return oldVal;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Set<Map.Entry<K, V>> entrySet() {
        // A new set on each call, so edits to it leave the record unchanged; the order is
        // filePath, contentType, then any extra keys.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @SuppressWarnings("unchecked")
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("filePath"), filePath));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("contentType"), contentType));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * True for the two field names even while unset.
     */
    public boolean containsKey(String stringKey, Object key) {
        switch (stringKey) {
            case "filePath":
                return true;
            case "contentType":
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
        list.add(filePath);
        list.add(contentType);
    }

    @Override
    public int size() {
        // Adds 2 for the field-backed entries whatever their values, so a record with no extra
        // keys reports 2.
        int size = super.size();
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused for every record of this type.
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public V remove(Object key) {
        String stringKey = ((BString) key).getValue();

        // The freeze check comes before the key is examined.
        this.validateFreezeStatus();
        return (V) remove(stringKey, key);
    }

    /**
     * filePath and contentType can never be removed; other keys go to the superclass.
     */
    protected Object remove(String stringKey, Object key) {
        switch (stringKey) {
            case "filePath":
                throw new UnsupportedOperationException();
            case "contentType":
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
        // The set keeps the field names first and drops a duplicate of either from the inherited
        // keys before conversion to a BString array.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("filePath"));
        keys.add(StringUtils.fromString("contentType"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Passes the entries to the superclass unchanged.
        super.populateInitialValues(initialValues);
    }
}
