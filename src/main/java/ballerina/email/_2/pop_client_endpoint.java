/*
 * Backs the POP client with Jakarta Mail stores and turns server messages into Ballerina Message
 * records; connect, read and close take the protocol from the store, so they also serve IMAP. A
 * client must be connected first: initPopClientEndpoint goes through connect and openStore and
 * keeps the Store in STORES, keyed by the client object. popRead then polls takeNew every 100 ms
 * until a message comes or the timeout passes. takeNew converts messages through toRecord,
 * readParts and addresses, and flags them so they are not handed out again. connect, read and
 * close return failures as error values from smtp_client_endpoint.mailError instead of throwing.
 */
package ballerina.email._2;

import ballerina.email.v2.constants.strings.AttachmentsString;
import ballerina.email.v2.constants.strings.BccString;
import ballerina.email.v2.constants.strings.BodyString;
import ballerina.email.v2.constants.strings.CcString;
import ballerina.email.v2.constants.strings.ContentTypeString;
import ballerina.email.v2.constants.strings.FromString;
import ballerina.email.v2.constants.strings.HeadersString;
import ballerina.email.v2.constants.strings.HtmlBodyString;
import ballerina.email.v2.constants.strings.PortString;
import ballerina.email.v2.constants.strings.ReplyToString;
import ballerina.email.v2.constants.strings.SenderString;
import ballerina.email.v2.constants.strings.SubjectString;
import ballerina.email.v2.constants.strings.ToString;
import ballerina.email._2.constants.array_types.EntityOrAttachmentArrayType;
import ballerina.email._2.constants.array_types.StringArrayType;
import ballerina.email._2.creators.records;
import ballerina.email._2.identifiers.constants.DEFAULT_FOLDER;
import ballerina.email._2.identifiers.global_vars.StringMapTypedesc;
import ballerina.mime._2.types.object_types.Entity;
import ballerina.mime._2.values.$Entity;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import jakarta.mail.Address;
import jakarta.mail.Flags;
import jakarta.mail.Folder;
import jakarta.mail.Header;
import jakarta.mail.Message;
import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.Session;
import jakarta.mail.Store;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.search.FlagTerm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

public class pop_client_endpoint {

    /**
     * Shared by all clients of the class and wrapped for synchronized access; the weak keys let an
     * entry drop once its client object is unreachable, while close is the path that closes the
     * Store itself.
     */
    private static final Map<BObject, Store> STORES = Collections.synchronizedMap(new WeakHashMap<>());

    private pop_client_endpoint() {
    }

    /**
     * Returns null on success or the error from connect; strand is not used.
     */
    public static Object initPopClientEndpoint(Strand strand, BObject clientEndpoint, BString host, BString username,
                                               BString password, MapValue config) {
        return connect(clientEndpoint, "pop3", host, username, password, config);
    }

    /**
     * Forwards to read; the store must have been put in STORES by an earlier init.
     */
    public static Object popRead(Strand strand, BObject clientEndpoint, BString folder, DecimalValue timeout) {
        return read(clientEndpoint, folder, timeout);
    }

    public static Object popClose(Strand strand, BObject clientEndpoint) {
        return close(clientEndpoint);
    }

    /**
     * Supplies DEFAULT_FOLDER's value for receiveMessage's folder.
     */
    public static Object $PopClient_PopClient_receiveMessage_folder(Strand strand) {
        return DEFAULT_FOLDER.value;
    }

    /**
     * Returns the decimal 1, which read takes as seconds, i.e. a 1000 ms wait; the folder argument
     * is not used.
     */
    public static Object $PopClient_PopClient_receiveMessage_timeout(Strand strand, BString folder) {
        return new DecimalValue("1");
    }

    // A connected store of the protocol (pop3 or imap), kept for the client
    static Object connect(BObject clientEndpoint, String protocol, BString host, BString username, BString password,
                          MapValue config) {
        // Any failure in the session, store lookup or login becomes a returned error and leaves
        // STORES unchanged.
        try {
            STORES.put(clientEndpoint, openStore(protocol, host.getValue(), username.getValue(), password.getValue(),
                    config));
            return null;
        } catch (Exception e) {
            // The protocol name goes into the message, e.g. "Error while connecting to the pop3
            // server: ".
            return smtp_client_endpoint.mailError("Error while connecting to the " + protocol + " server: ", e);
        }
    }

    static Store openStore(String protocol, String host, String username, String password, MapValue config)
            throws Exception {
        Properties props = new Properties();
        // securityProperties fills props from config and returns the store protocol name handed to
        // getStore.
        String name = smtp_client_endpoint.securityProperties(props, protocol, config);
        Store store = Session.getInstance(props).getStore(name);
        // The port comes from config as a Ballerina int (a long) and is narrowed to int for
        // connect.
        store.connect(host, (int) ((MapValueImpl) config).getUnboxedIntValue(PortString.value), username, password);
        return store;
    }

    // The next message of the folder as a Message record, waiting up to timeout seconds; () when none comes
    static Object read(BObject clientEndpoint, BString folderName, DecimalValue timeout) {
        // timeout is in seconds; moving the decimal point three places gives milliseconds, e.g. 3
        // becomes 3000 and 1.5 becomes 1500. longValue drops any fraction of a millisecond.
        long deadline = System.currentTimeMillis() + timeout.decimalValue().movePointRight(3).longValue();
        try {
            // With no store kept for this client, getFolder below throws and the catch returns an
            // error.
            Store store = STORES.get(clientEndpoint);
            while (true) {
                // Asks for at most one message per pass; the folder is opened and closed again on
                // every pass.
                List<MapValue> next = takeNew(store.getFolder(folderName.getValue()), 1);
                if (!next.isEmpty()) {
                    return next.get(0);
                }
                // Checked after the fetch, so even a zero timeout tries the folder once before
                // returning null.
                if (System.currentTimeMillis() >= deadline) {
                    return null;
                }
                // Polls every 100 ms; e.g. a 3-second timeout allows about 30 passes.
                Thread.sleep(100);
            }
        } catch (Exception e) {
            return smtp_client_endpoint.mailError("Error while reading a message: ", e);
        }
    }

    static Object close(BObject clientEndpoint) {
        try {
            // Removed before closing, so the entry is gone even if close throws; a second close
            // finds null and returns null.
            Store store = STORES.remove(clientEndpoint);
            if (store != null) {
                store.close();
            }
            return null;
        } catch (Exception e) {
            return smtp_client_endpoint.mailError("Error while closing the client: ", e);
        }
    }

    // Up to max new messages of the folder as Message records: over POP3 every message, which is then deleted;
    // over IMAP every unseen one, which is then marked seen
    static List<MapValue> takeNew(Folder folder, int max) throws Exception {
        List<MapValue> result = new ArrayList<>();
        // READ_WRITE is needed for setFlag below to take effect.
        folder.open(Folder.READ_WRITE);
        // Any protocol name starting with pop3 counts as POP.
        boolean pop = folder.getStore().getURLName().getProtocol().startsWith("pop3");
        try {
            // Over POP every message still on the server is taken; over IMAP the server is asked
            // for those without the SEEN flag.
            Message[] messages = pop ? folder.getMessages()
                    : folder.search(new FlagTerm(new Flags(Flags.Flag.SEEN), false));
            // Stops at max records. With five unseen IMAP messages and max 1, only the first is
            // converted and marked, and the rest stay unseen for the next call.
            for (int i = 0; i < messages.length && result.size() < max; i++) {
                result.add(toRecord(messages[i]));
                // The flag is set after the record is built, so a message whose conversion throws
                // is not marked.
                messages[i].setFlag(pop ? Flags.Flag.DELETED : Flags.Flag.SEEN, true);
            }
        } finally {
            // close(true) expunges, so flagged POP messages are removed here, while IMAP closes
            // without expunging. Being in finally, the folder is closed even when conversion
            // fails.
            folder.close(pop);
        }
        return result;
    }

    private static MapValue toRecord(Message message) throws Exception {
        MapValue email = records.createRecordValue("Message");
        // to is set even without recipients, as an empty string; the other address fields are left
        // out when empty.
        email.put(ToString.value, addresses(message.getRecipients(Message.RecipientType.TO), true));
        putIfPresent(email, CcString.value, addresses(message.getRecipients(Message.RecipientType.CC), false));
        putIfPresent(email, BccString.value, addresses(message.getRecipients(Message.RecipientType.BCC), false));
        putIfPresent(email, ReplyToString.value, addresses(message.getReplyTo(), false));
        // A message with no subject gets an empty string.
        email.put(SubjectString.value, StringUtils.fromString(message.getSubject() == null ? ""
                : message.getSubject()));
        putIfPresent(email, FromString.value, addresses(message.getFrom(), false));
        putIfPresent(email, SenderString.value, StringUtils.fromString(
                ((MimeMessage) message).getHeader("Sender", null)));
        email.put(ContentTypeString.value, StringUtils.fromString(message.getContentType()));
        // Each header, in order, becomes one name/value entry of a map<string>.
        List<BMapInitialValueEntry> headers = new ArrayList<>();
        for (Enumeration<Header> all = message.getAllHeaders(); all.hasMoreElements(); ) {
            Header header = all.nextElement();
            headers.add(new io.ballerina.runtime.internal.values.MappingInitialValueEntry.KeyValueEntry(
                    StringUtils.fromString(header.getName()), StringUtils.fromString(header.getValue())));
        }
        email.put(HeadersString.value, StringMapTypedesc.v.instantiate(headers.toArray(
                new BMapInitialValueEntry[0])));
        List<Object> attachments = new ArrayList<>();
        readParts(message, email, attachments);
        // attachments is added only when some part went there, so readers see the field absent
        // rather than empty.
        if (!attachments.isEmpty()) {
            email.put(AttachmentsString.value, array(EntityOrAttachmentArrayType.arrayType, attachments));
        }
        return email;
    }

    // The text part becomes the body, the html part the htmlBody, and every other part an attachment Entity
    private static void readParts(Part part, MapValue email, List<Object> attachments) throws Exception {
        // An attachment disposition keeps even a text part out of body and htmlBody.
        boolean attached = Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition());
        // Multipart content is walked depth-first in part order, so nested parts are reached too.
        if (part.isMimeType("multipart/*")) {
            Multipart multipart = (Multipart) part.getContent();
            for (int i = 0; i < multipart.getCount(); i++) {
                readParts(multipart.getBodyPart(i), email, attachments);
            }
        } else if (!attached && part.isMimeType("text/plain") && email.get(BodyString.value) == null) {
            email.put(BodyString.value, StringUtils.fromString(part.getContent().toString()));
        } else if (!attached && part.isMimeType("text/html") && email.get(HtmlBodyString.value) == null) {
            email.put(HtmlBodyString.value, StringUtils.fromString(part.getContent().toString()));
        } else {
            // The Entity holds the part's raw bytes and its content type.
            $Entity entity = new $Entity(Entity.get());
            entity.call(null, "setByteArray", new ArrayValueImpl(part.getInputStream().readAllBytes()),
                    StringUtils.fromString(part.getContentType()));
            attachments.add(entity);
        }
    }

    /**
     * Leaves optional fields absent instead of storing null.
     */
    private static void putIfPresent(MapValue email, BString field, Object value) {
        if (value != null) {
            email.put(field, value);
        }
    }

    // One address as a string, several as a string[]
    private static Object addresses(Address[] addresses, boolean required) {
        // No addresses yield "" when the field is required and null otherwise, which putIfPresent
        // then skips.
        if (addresses == null || addresses.length == 0) {
            return required ? StringUtils.fromString("") : null;
        }
        // One address becomes a plain string; two CC addresses, say, give a string[] of two
        // instead.
        if (addresses.length == 1) {
            return StringUtils.fromString(((InternetAddress) addresses[0]).toUnicodeString());
        }
        List<Object> items = new ArrayList<>();
        for (Address address : addresses) {
            items.add(StringUtils.fromString(((InternetAddress) address).toUnicodeString()));
        }
        return array(StringArrayType.arrayType, items);
    }

    /**
     * Builds an array of the given element type holding the items in order.
     */
    private static ArrayValueImpl array(BArrayType type, List<Object> items) {
        BListInitialValueEntry[] entries = new ListInitialValueEntry[items.size()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new ListInitialValueEntry.ExpressionEntry(items.get(i));
        }
        return new ArrayValueImpl(type, entries);
    }
}
