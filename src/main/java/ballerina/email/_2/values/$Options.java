/*
 * Stores an email options record as a Ballerina map whose eight known fields (htmlBody,
 * contentType, headers, cc, bcc, replyTo, sender, attachments) live in Java fields, each paired
 * with a presence flag that put sets and remove clears. None of these fields is required, so a new
 * instance reports only the inherited map's size. Map operations switch on the key's string value:
 * they serve known fields directly and delegate any other key to MapValueImpl. The entrySet,
 * values and getKeys views list set fields in one fixed order before the inherited entries. Keys
 * must be BString, since each override casts the key.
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
import java.util.Map;
import java.util.Set;

public final class $Options<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * A field's value is meaningful only while its IsPresent flag is true; remove nulls the value
     * when it clears the flag.
     */
    BString htmlBody;
    boolean htmlBodyIsPresent;
    BString contentType;
    boolean contentTypeIsPresent;
    MapValue headers;
    boolean headersIsPresent;
    Object cc;
    boolean ccIsPresent;
    Object bcc;
    boolean bccIsPresent;
    Object replyTo;
    boolean replyToIsPresent;
    BString sender;
    boolean senderIsPresent;
    Object attachments;
    boolean attachmentsIsPresent;

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }
    
    /**
     * An unset field reads as null, just as one put as null does; containsKey tells the two apart
     * by the flag. Names that are not fields go to the inherited map.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "sender":
                if (!senderIsPresent) {
                    return null;
                }
                return this.sender;
            case "attachments":
                if (!attachmentsIsPresent) {
                    return null;
                }
                return this.attachments;
            case "contentType":
                if (!contentTypeIsPresent) {
                    return null;
                }
                return this.contentType;
            case "htmlBody":
                if (!htmlBodyIsPresent) {
                    return null;
                }
                return this.htmlBody;
            case "cc":
                if (!ccIsPresent) {
                    return null;
                }
                return this.cc;
            case "bcc":
                if (!bccIsPresent) {
                    return null;
                }
                return this.bcc;
            case "headers":
                if (!headersIsPresent) {
                    return null;
                }
                return this.headers;
            case "replyTo":
                if (!replyToIsPresent) {
                    return null;
                }
                return this.replyTo;
        }
        return super.get(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected V putValue(K key, V value) {
        // The key's string form selects the field, while the original key object is kept for the
        // inherited map.
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Every case sets the flag even for a null value and returns the old value, which is null if
     * the field was unset.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "sender":
                BString $sender = this.sender;
                // A non-null value for sender, contentType or htmlBody must be a BString, and one
                // for headers a MapValueImpl, or the cast throws; cc, bcc, replyTo and attachments
                // take any value.
                this.sender = (BString) value;
                this.senderIsPresent = true;
                return $sender;
            case "attachments":
                Object $attachments = this.attachments;
                this.attachments = value;
                this.attachmentsIsPresent = true;
                return $attachments;
            case "contentType":
                BString $contentType = this.contentType;
                this.contentType = (BString) value;
                this.contentTypeIsPresent = true;
                return $contentType;
            case "htmlBody":
                BString $htmlBody = this.htmlBody;
                this.htmlBody = (BString) value;
                this.htmlBodyIsPresent = true;
                return $htmlBody;
            case "cc":
                Object $cc = this.cc;
                this.cc = value;
                this.ccIsPresent = true;
                return $cc;
            case "bcc":
                Object $bcc = this.bcc;
                this.bcc = value;
                this.bccIsPresent = true;
                return $bcc;
            case "headers":
                MapValue $headers = this.headers;
                this.headers = (MapValueImpl) value;
                this.headersIsPresent = true;
                return $headers;
            case "replyTo":
                Object $replyTo = this.replyTo;
                this.replyTo = value;
                this.replyToIsPresent = true;
                return $replyTo;
        }
        // Other keys are stored in the inherited map.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The LinkedHashSet keeps the field entries, in the order htmlBody, contentType, headers,
        // cc, bcc, replyTo, sender, attachments, ahead of the inherited entries.
        LinkedHashSet entrySet = new LinkedHashSet();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        // Only set fields are added, so options with nothing set yield just the inherited entries.
        if (this.htmlBodyIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("htmlBody"), this.htmlBody));
        }
        if (this.contentTypeIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("contentType"), this.contentType));
        }
        if (this.headersIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("headers"), this.headers));
        }
        if (this.ccIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("cc"), this.cc));
        }
        if (this.bccIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("bcc"), this.bcc));
        }
        if (this.replyToIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("replyTo"), this.replyTo));
        }
        if (this.senderIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("sender"), this.sender));
        }
        if (this.attachmentsIsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("attachments"), this.attachments));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    /**
     * Each field answers with its flag, never its value, so a field put as null still counts as
     * present.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "sender":
                return this.senderIsPresent;
            case "attachments":
                return this.attachmentsIsPresent;
            case "contentType":
                return this.contentTypeIsPresent;
            case "htmlBody":
                return this.htmlBodyIsPresent;
            case "cc":
                return this.ccIsPresent;
            case "bcc":
                return this.bccIsPresent;
            case "headers":
                return this.headersIsPresent;
            case "replyTo":
                return this.replyToIsPresent;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // Values come in the same field order as in addEntry and getKeys.
        ArrayList values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection collection) {
        if (this.htmlBodyIsPresent) {
            collection.add(this.htmlBody);
        }
        if (this.contentTypeIsPresent) {
            collection.add(this.contentType);
        }
        if (this.headersIsPresent) {
            collection.add(this.headers);
        }
        if (this.ccIsPresent) {
            collection.add(this.cc);
        }
        if (this.bccIsPresent) {
            collection.add(this.bcc);
        }
        if (this.replyToIsPresent) {
            collection.add(this.replyTo);
        }
        if (this.senderIsPresent) {
            collection.add(this.sender);
        }
        if (this.attachmentsIsPresent) {
            collection.add(this.attachments);
        }
    }

    @Override
    public int size() {
        // Worked example: an empty inherited map with cc and sender set gives 0 + 1 + 1 = 2.
        int size = super.size();
        if (this.htmlBodyIsPresent) {
            size += 1;
        }
        if (this.contentTypeIsPresent) {
            size += 1;
        }
        if (this.headersIsPresent) {
            size += 1;
        }
        if (this.ccIsPresent) {
            size += 1;
        }
        if (this.bccIsPresent) {
            size += 1;
        }
        if (this.replyToIsPresent) {
            size += 1;
        }
        if (this.senderIsPresent) {
            size += 1;
        }
        if (this.attachmentsIsPresent) {
            size += 1;
        }
        // No field is required, so the fixed count of always-present fields is zero.
        size += 0;
        return size;
    }

    @Override
    public void clear() {
        // clear throws instead of resetting the flags or the inherited map.
        throw new UnsupportedOperationException();
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the switch, so it covers removal of both field-backed and
        // inherited keys.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        // Each case clears the flag, nulls the field and returns the previous value; removing a
        // field that was never set returns null and leaves the counts unchanged.
        Object value = null;
        switch (fieldName) {
            case "sender":
                senderIsPresent = false;
                value = this.sender;
                this.sender = null;
                return value;
            case "attachments":
                attachmentsIsPresent = false;
                value = this.attachments;
                this.attachments = null;
                return value;
            case "contentType":
                contentTypeIsPresent = false;
                value = this.contentType;
                this.contentType = null;
                return value;
            case "htmlBody":
                htmlBodyIsPresent = false;
                value = this.htmlBody;
                this.htmlBody = null;
                return value;
            case "cc":
                ccIsPresent = false;
                value = this.cc;
                this.cc = null;
                return value;
            case "bcc":
                bccIsPresent = false;
                value = this.bcc;
                this.bcc = null;
                return value;
            case "headers":
                headersIsPresent = false;
                value = this.headers;
                this.headers = null;
                return value;
            case "replyTo":
                replyToIsPresent = false;
                value = this.replyTo;
                this.replyTo = null;
                return value;
        }
        // Other keys are removed from the inherited map.
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The keys are collected into a BString array cast to K[], with set field keys ahead of
        // inherited keys.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        // Each call builds fresh BString keys from the field names.
        if (this.htmlBodyIsPresent) {
            keys.add(StringUtils.fromString("htmlBody"));
        }
        if (this.contentTypeIsPresent) {
            keys.add(StringUtils.fromString("contentType"));
        }
        if (this.headersIsPresent) {
            keys.add(StringUtils.fromString("headers"));
        }
        if (this.ccIsPresent) {
            keys.add(StringUtils.fromString("cc"));
        }
        if (this.bccIsPresent) {
            keys.add(StringUtils.fromString("bcc"));
        }
        if (this.replyToIsPresent) {
            keys.add(StringUtils.fromString("replyTo"));
        }
        if (this.senderIsPresent) {
            keys.add(StringUtils.fromString("sender"));
        }
        if (this.attachmentsIsPresent) {
            keys.add(StringUtils.fromString("attachments"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * The constructors only pass the type on; all flags start false, so no field is present until
     * it is put.
     */
    public $Options(TypedescValue type) {
        super(type);
    }

    public $Options(Type type) {
        super(type);
    }

}
