/*
 * Stores an email message record as a Ballerina map whose known fields live in Java fields rather
 * than the underlying map. to and subject always count as present; from, body, htmlBody, cc, bcc,
 * replyTo, contentType, headers, sender and attachments each count as present only while their
 * flag is set. Every map operation switches on the key's string value: it serves known fields
 * directly and delegates other keys to MapValueImpl. The entrySet, values and getKeys views list
 * the field entries in a fixed order before the inherited ones. Keys must be BString, since each
 * override casts the key.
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

public final class
$Message<K, V extends java.lang.Object> extends io.ballerina.runtime.internal.values.MapValueImpl<K, V> implements MapValue
<K, V> {
    // Optional fields carry a flag telling whether they are set.
    Object to;
    /**
     * subject has no flag; like to, it counts as present even while its value is null.
     */
    BString subject;
    BString from;
    boolean fromPresent;
    BString body;
    boolean bodyPresent;
    BString htmlBody;
    boolean htmlBodyPresent;
    Object cc;
    boolean ccPresent;
    Object bcc;
    boolean bccPresent;
    Object replyTo;
    boolean replyToPresent;
    BString contentType;
    boolean contentTypePresent;
    MapValue headers;
    boolean headersPresent;
    BString sender;
    boolean senderPresent;
    /**
     * attachments is held as a plain Object, so it keeps whatever value put received.
     */
    Object attachments;
    boolean attachmentsPresent;


    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;
        return (V) this.get(fieldName.getValue(), key);
    }

    /**
     * An unset optional field reads as null, just as one put as null does; containsKey tells the
     * two apart. Names that are not record fields go to the inherited map.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "subject":
                return this.subject;
            case "sender":
                if (!this.senderPresent) {
                    return null;
                }
                return this.sender;
            case "attachments":
                if (!this.attachmentsPresent) {
                    return null;
                }
                return this.attachments;
            case "contentType":
                if (!this.contentTypePresent) {
                    return null;
                }
                return this.contentType;
            case "htmlBody":
                if (!this.htmlBodyPresent) {
                    return null;
                }
                return this.htmlBody;
            case "cc":
                if (!this.ccPresent) {
                    return null;
                }
                return this.cc;
            case "to":
                // to is returned without a presence check because it always counts as present.
                return this.to;
            case "bcc":
                if (!this.bccPresent) {
                    return null;
                }
                return this.bcc;
            case "body":
                if (!this.bodyPresent) {
                    return null;
                }
                return this.body;
            case "from":
                if (!this.fromPresent) {
                    return null;
                }
                return this.from;
            case "headers":
                if (!this.headersPresent) {
                    return null;
                }
                return this.headers;
            case "replyTo":
                if (!this.replyToPresent) {
                    return null;
                }
                return this.replyTo;
        }
        return super.get(key);
    }
    /**
     * Only subject is served directly. Any other key is looked up through get and cast to BString,
     * so this suits string-valued fields or absent keys only.
     */
    public BString getStringValue(BString fieldName) {
        String fieldNameStr = fieldName.getValue();
        switch (fieldNameStr) {
            case "subject":
                return this.subject;
        }
        return (BString) this.get(fieldName);
    }
    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) this.putValue(fieldName.getValue(), key, value);
    }
    /**
     * Each optional case sets its flag even for a null value. Every case returns the previous
     * value, which is null when the field was unset.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "subject":
                BString subject = this.subject;
                // The cast makes a non-BString value for subject throw ClassCastException.
                this.subject = (BString) value;
                return subject;
            case "sender":
                var sender = this.sender;
                // sender, contentType, htmlBody, from, body and subject are cast to BString, while
                // cc, bcc, replyTo, to and attachments keep the raw value of any type.
                this.sender = (BString) value;
                this.senderPresent = true;
                return sender;
            case "attachments":
                var attachments = this.attachments;
                this.attachments = value;
                this.attachmentsPresent = true;
                return attachments;
            case "contentType":
                var contentType = this.contentType;
                this.contentType = (BString) value;
                this.contentTypePresent = true;
                return contentType;
            case "htmlBody":
                var htmlBody = this.htmlBody;
                this.htmlBody = (BString) value;
                this.htmlBodyPresent = true;
                return htmlBody;
            case "cc":
                var cc = this.cc;
                this.cc = value;
                this.ccPresent = true;
                return cc;
            case "to":
                // to stays present, so putting it only swaps the value and changes no flag.
                var to = this.to;
                this.to = value;
                return to;
            case "bcc":
                var bcc = this.bcc;
                this.bcc = value;
                this.bccPresent = true;
                return bcc;
            case "body":
                var body = this.body;
                this.body = (BString) value;
                this.bodyPresent = true;
                return body;
            case "from":
                var from = this.from;
                this.from = (BString) value;
                this.fromPresent = true;
                return from;
            case "headers":
                var headers = this.headers;
                // A non-null headers value must be a MapValueImpl, or the cast throws.
                this.headers = (MapValueImpl) value;
                this.headersPresent = true;
                return headers;
            case "replyTo":
                var replyTo = this.replyTo;
                this.replyTo = value;
                this.replyToPresent = true;
                return replyTo;
        }
        // Keys outside the record's fields are stored in the inherited map.
        return super.putValue((K) key, (V) value);
    }


    @Override
    public  Set<Map.Entry<K, V>> entrySet() {
        // The LinkedHashSet keeps the field entries ahead of inherited ones: to, then subject,
        // then each set optional field in the order from, body, htmlBody, cc, bcc, replyTo,
        // contentType, headers, sender, attachments.
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet();
        this.addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    private  void addEntry(LinkedHashSet<Map.Entry<K, V>> entries) {
        // to and subject are added without a check, matching size's fixed count of two.
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("to"), this.to));
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("subject"), this.subject));
        if (this.fromPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("from"), this.from));
        }
        if (this.bodyPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("body"), this.body));
        }
        if (this.htmlBodyPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("htmlBody"), this.htmlBody));
        }
        if (this.ccPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("cc"), this.cc));
        }
        if (this.bccPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("bcc"), this.bcc));
        }
        if (this.replyToPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("replyTo"), this.replyTo));
        }
        if (this.contentTypePresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("contentType"), this.contentType));
        }
        if (this.headersPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("headers"), this.headers));
        }
        if (this.senderPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("sender"), this.sender));
        }
        if (this.attachmentsPresent) {
            entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("attachments"), this.attachments));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return this.containsKey(fieldName.getValue(), key);
    }
    /**
     * to and subject report true even when null; the optional fields report their flag, so a field
     * put as null still counts as present.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "subject":
                return true;
            case "sender":
                return this.senderPresent;
            case "attachments":
                return this.attachmentsPresent;
            case "contentType":
                return this.contentTypePresent;
            case "htmlBody":
                return this.htmlBodyPresent;
            case "cc":
                return this.ccPresent;
            case "to":
                return true;
            case "bcc":
                return this.bccPresent;
            case "body":
                return this.bodyPresent;
            case "from":
                return this.fromPresent;
            case "headers":
                return this.headersPresent;
            case "replyTo":
                return this.replyToPresent;
        }
        return super.containsKey(key);
    }
    @Override
    public  Collection<V> values() {
        List<V> values = new ArrayList<>();
        this.values(values);
        // Field values come in the same order as in addEntry and getKeys, with inherited values
        // after them.
        values.addAll(super.values());
        return values;
    }

    private  void values(Collection<V> values) {
        // Unchecked casts to V let field values of different Java types share one list.
        values.add((V) this.to);
        values.add((V) this.subject);
        if (this.fromPresent) {
            values.add((V) this.from);
        }
        if (this.bodyPresent) {
            values.add((V) this.body);
        }
        if (this.htmlBodyPresent) {
            values.add((V) this.htmlBody);
        }
        if (this.ccPresent) {
            values.add((V) this.cc);
        }
        if (this.bccPresent) {
            values.add((V) this.bcc);
        }
        if (this.replyToPresent) {
            values.add((V) this.replyTo);
        }
        if (this.contentTypePresent) {
            values.add((V) this.contentType);
        }
        if (this.headersPresent) {
            values.add((V) this.headers);
        }
        if (this.senderPresent) {
            values.add((V) this.sender);
        }
        if (this.attachmentsPresent) {
            values.add((V) this.attachments);
        }
    }

    @Override
    public int size() {
        // Worked example: an empty inherited map with body and cc set gives 0 + 2 + 2 = 4.
        int count = super.size();
        // Each set flag adds one, even when its value is null.
        if (this.fromPresent) {
            count++;
        }
        if (this.bodyPresent) {
            count++;
        }
        if (this.htmlBodyPresent) {
            count++;
        }
        if (this.ccPresent) {
            count++;
        }
        if (this.bccPresent) {
            count++;
        }
        if (this.replyToPresent) {
            count++;
        }
        if (this.contentTypePresent) {
            count++;
        }
        if (this.headersPresent) {
            count++;
        }
        if (this.senderPresent) {
            count++;
        }
        if (this.attachmentsPresent) {
            count++;
        }

        // The two always-present fields, to and subject.
        count += 2;
        return count;
    }

    @Override
    public void clear() {
        // clear throws, because to and subject have no absent state to return to.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString fieldName = (BString) key;
        String name = fieldName.getValue();
        // The freeze check runs before the switch, so it applies to every key, including to and
        // subject, which then throw.
        super.validateFreezeStatus();
        return (V) this.remove(name, key);
    }
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "subject":
                // subject and to cannot be removed; keeping them present keeps size's fixed count
                // of two true.
                throw new UnsupportedOperationException();
            case "sender":
                // Each optional field clears its flag and its value and returns the old value,
                // which is null if the field was unset.
                this.senderPresent = false;
                var sender = this.sender;
                this.sender = null;
                return sender;
            case "attachments":
                this.attachmentsPresent = false;
                var attachments = this.attachments;
                this.attachments = null;
                return attachments;
            case "contentType":
                this.contentTypePresent = false;
                var contentType = this.contentType;
                this.contentType = null;
                return contentType;
            case "htmlBody":
                this.htmlBodyPresent = false;
                var htmlBody = this.htmlBody;
                this.htmlBody = null;
                return htmlBody;
            case "cc":
                this.ccPresent = false;
                var cc = this.cc;
                this.cc = null;
                return cc;
            case "to":
                throw new UnsupportedOperationException();
            case "bcc":
                this.bccPresent = false;
                var bcc = this.bcc;
                this.bcc = null;
                return bcc;
            case "body":
                this.bodyPresent = false;
                var body = this.body;
                this.body = null;
                return body;
            case "from":
                this.fromPresent = false;
                var from = this.from;
                this.from = null;
                return from;
            case "headers":
                this.headersPresent = false;
                var headers = this.headers;
                this.headers = null;
                return headers;
            case "replyTo":
                this.replyToPresent = false;
                var replyTo = this.replyTo;
                this.replyTo = null;
                return replyTo;
        }
        // Other keys are removed from the inherited map.
        return super.remove(key);
    }



    /**
     * Returns a new array on each call, ordered like entrySet.
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        this.getKeys(keys);
        keys.addAll(super.keySet());

        // The keys are collected into a BString array cast to K[], so K is expected to be BString.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private  void getKeys(LinkedHashSet keys) {
        // Each call builds fresh BString keys from the field names.
        keys.add(StringUtils.fromString("to"));
        keys.add(StringUtils.fromString("subject"));
        if (this.fromPresent) {
            keys.add(StringUtils.fromString("from"));
        }
        if (this.bodyPresent) {
            keys.add(StringUtils.fromString("body"));
        }
        if (this.htmlBodyPresent) {
            keys.add(StringUtils.fromString("htmlBody"));
        }
        if (this.ccPresent) {
            keys.add(StringUtils.fromString("cc"));
        }
        if (this.bccPresent) {
            keys.add(StringUtils.fromString("bcc"));
        }
        if (this.replyToPresent) {
            keys.add(StringUtils.fromString("replyTo"));
        }
        if (this.contentTypePresent) {
            keys.add(StringUtils.fromString("contentType"));
        }
        if (this.headersPresent) {
            keys.add(StringUtils.fromString("headers"));
        }
        if (this.senderPresent) {
            keys.add(StringUtils.fromString("sender"));
        }
        if (this.attachmentsPresent) {
            keys.add(StringUtils.fromString("attachments"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
    /**
     * The constructors only pass the type on; every flag starts false, so a new message holds just
     * to and subject, both null.
     */
    public $Message(TypedescValue typedesc) {
        super(typedesc);
    }
    public $Message(Type type) {
        super(type);
    }
}
