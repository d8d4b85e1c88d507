/*
 * Stores an SMTP configuration record as a runtime map value. The keys port, security,
 * secureSocket and auth live in dedicated Java fields, and any other key falls through to the
 * inherited map storage. Each public map operation casts its key to BString and passes the key's
 * string to a name-based helper, which switches on the four known names before delegating to the
 * superclass. The listing views put the known fields first, in a fixed order, and then append the
 * inherited entries. port and security always count as present, while secureSocket and auth count
 * only when their flags are set.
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

public final class $SmtpConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Held unboxed; reads box it to Long, and writes convert the incoming value with
     * TypeChecker.anyToInt.
     */
    long port;
    Object security;
    // Optional fields carry a flag telling whether they are set.
    MapValue secureSocket;
    /**
     * Set by putValue and cleared by remove; get, containsKey, size and the listing views consult
     * this flag rather than testing the field for null.
     */
    boolean secureSocketPresent;
    Object auth;
    boolean authPresent;

        @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        BString fieldName = (BString) key;
        // A key that is not a BString throws ClassCastException here; the original key object is
        // passed along so that unknown names can be looked up in the superclass map.
        return (V) this.get(fieldName.getValue(), key);
    }

        @Override
    @SuppressWarnings("unchecked")
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) this.putValue(fieldName.getValue(), key, value);
    }

        @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so the known fields come before the inherited
        // entries.
        LinkedHashSet entrySet = new LinkedHashSet();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return this.containsKey(fieldName.getValue(), key);
    }

        @Override
    public Collection<V> values() {
        List values = new ArrayList();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // The trailing 2 counts port and security, which are always present; for example, with
        // auth set, secureSocket unset and one extra key, the result is 1 + 0 + 1 + 2 = 4.
        return super.size() + (this.secureSocketPresent ? 1 : 0) + (this.authPresent ? 1 : 0) + 2;
    }

    @Override
    public void clear() {
        // Clearing would have to drop port and security, which remove also refuses.
        throw new UnsupportedOperationException();
    }

        @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        BString fieldName = (BString) key;
        // The freeze check runs before the name dispatch, so it covers both known and inherited
        // keys.
        super.validateFreezeStatus();
        return (V) this.remove(fieldName.getValue(), key);
    }

        @SuppressWarnings("unchecked")
    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        // Because toArray fills a BString[], the returned array's runtime type is BString[]
        // whatever K is.
        return (K[]) set.toArray(new BString[set.size()]);
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

        public Long getIntValue(BString fieldName) {
        switch (fieldName.getValue()) {
            case "port":
                return this.port;
            default:
                // Other keys go through get and are cast to Long, so a stored value of another
                // type throws ClassCastException.
                return (Long) this.get(fieldName);
        }
    }

    @Override
    public long getUnboxedIntValue(BString key) {
        switch (key.getValue()) {
            case "port":
                return this.port;
            default:
                return TypeChecker.anyToInt(this.get(key));
        }
    }

    public Object get(String name, Object key) {
        switch (name) {
            case "port":
                return this.port;
            case "security":
                return this.security;
            case "secureSocket":
                // An absent optional field reads as null, the same as a missing key.
                if (!this.secureSocketPresent) {
                    return null;
                }

                return this.secureSocket;
            case "auth":
                if (!this.authPresent) {
                    return null;
                }

                return this.auth;
            default:
                return super.get(key);
        }
    }

    @SuppressWarnings("unchecked")
    protected Object putValue(String name, Object key, Object value) {
        switch (name) {
            case "port":
                Long oldVal = this.port;
                // The previous value is returned boxed, and the new one must be convertible by
                // anyToInt.
                this.port = TypeChecker.anyToInt(value);
                return oldVal;
            case "security":
                Object oldVal1 = this.security;
                this.security = value;
                return oldVal1;
            case "secureSocket":
                MapValue oldVal2 = this.secureSocket;
                // The value must be a MapValueImpl or null, otherwise the cast throws; any put
                // marks the field present, even a put of null.
                this.secureSocket = (MapValueImpl) value;
                this.secureSocketPresent = true;
                return oldVal2;
            case "auth":
                Object oldVal3 = this.auth;
                this.auth = value;
                this.authPresent = true;
                return oldVal3;
            default:
                return super.putValue((K) key, (V) value);
        }
    }

    public boolean containsKey(String name, Object key) {
        switch (name) {
            case "port":
                // port and security are reported present whatever their values, including a null
                // security.
                return true;
            case "security":
                return true;
            case "secureSocket":
                return this.secureSocketPresent;
            case "auth":
                return this.authPresent;
            default:
                return super.containsKey(key);
        }
    }

    protected Object remove(String name, Object key) {
        switch (name) {
            case "port":
                // Required fields cannot be removed; they stay present for the life of the value.
                throw new UnsupportedOperationException();
            case "security":
                throw new UnsupportedOperationException();
            case "secureSocket":
                // The flag is cleared and the field nulled together so that they stay in step, and
                // the prior value is returned.
                this.secureSocketPresent = false;
                MapValue oldVal2 = this.secureSocket;
                this.secureSocket = null;
                return oldVal2;
            case "auth":
                this.authPresent = false;
                Object oldVal3 = this.auth;
                this.auth = null;
                return oldVal3;
            default:
                return super.remove(key);
        }
    }

        /**
         * Known fields start at Java defaults: port 0, security null, and both optional fields
         * absent until populated or put.
         */
        public $SmtpConfiguration(Type type) {
        super(type);
    }

        public $SmtpConfiguration(TypedescValue type) {
        super(type);
    }

    private void addEntry(LinkedHashSet entrySet) {
        // Keys are built fresh with StringUtils.fromString on each call, and port is boxed into
        // its entry.
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("port"), port));
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("security"), security));
        if (this.secureSocketPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("secureSocket"), secureSocket));
        }

        if (this.authPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("auth"), auth));
        }

    }

    /**
     * Order matches addEntry and getKeys, so positions in values line up with keys.
     */
    private void values(Collection values) {
        ((List) values).add(port);
        ((List) values).add(security);
        if (this.secureSocketPresent) {
            ((List) values).add(secureSocket);
        }

        if (this.authPresent) {
            ((List) values).add(auth);
        }

    }

    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("port"));
        set.add(StringUtils.fromString("security"));
        if (this.secureSocketPresent) {
            set.add(StringUtils.fromString("secureSocket"));
        }

        if (this.authPresent) {
            set.add(StringUtils.fromString("auth"));
        }

    }
}
