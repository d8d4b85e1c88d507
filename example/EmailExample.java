/*
 * Exercises the email module through its runtime objects in a fixed order. It runs the module's
 * init and start functions, then sends two mails with an SmtpClient. It drains INBOX with an
 * ImapClient and then a PopClient, and runs each listener with a Service until a message arrives
 * or 30 seconds pass. Last, it builds an SmtpClient with no username to print the error that
 * results. Every call shares the single STRAND, and Ballerina records and string arrays are built
 * by the record, strings and s helpers.
 */
import ballerina.email._2.constants.array_types.StringArrayType;
import ballerina.email._2.creators.function_calls;
import ballerina.email._2.creators.objects;
import ballerina.email._2.creators.records;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// What a Ballerina program and its runtime do with ballerina/email, against a running mail server.
// Arguments: host smtpPort popPort imapPort user password (default: localhost, GreenMail's test ports, user, secret)
public class EmailExample {
    /**
     * One strand is passed to every object call here, including the getByteArray call inside
     * describe.
     */
    static final Strand STRAND = new Strand();

    public static void main(String[] args) throws Exception {
        String host = arg(args, 0, "localhost");
        // Ports are parsed as long because the configuration records hold them as Ballerina int
        // values, which the client code reads back with getUnboxedIntValue.
        long smtpPort = Long.parseLong(arg(args, 1, "3025"));
        long popPort = Long.parseLong(arg(args, 2, "3110"));
        long imapPort = Long.parseLong(arg(args, 3, "3143"));
        String user = arg(args, 4, "user");
        String password = arg(args, 5, "secret");
        // Sender and recipient are the same mailbox, so the mails sent below are the ones the
        // readers and listeners later find.
        String address = user + "@" + host;

        // Module initialisation runs before module start, and both run before any object of the
        // module is created below.
        function_calls.call(STRAND, "$moduleInit", new Object[0]);
        function_calls.call(STRAND, "$moduleStart", new Object[0]);

        BObject smtp = objects.createObjectValue("SmtpClient", STRAND, new Object[] {s(host), s(user), s(password),
            record("SmtpConfiguration", "port", smtpPort, "security", s("START_TLS_NEVER"))});
        // The temporary file's text is what describe later prints for this mail's first
        // attachment, e.g. "attachments=1 (quarterly numbers)".
        Path file = Files.writeString(Files.createTempFile("report", ".txt"), "quarterly numbers");
        MapValue attachment = record("Attachment", "filePath", s(file.toString()), "contentType", s("text/plain"));
        // sendMessage takes one Message record, here with a single Attachment record as its
        // attachments; print turns a null result into "sent".
        print("sendMessage", smtp.call(STRAND, "sendMessage", record("Message", "to", s(address),
                "subject", s("Report"), "from", s(address), "body", s("The report is attached."),
                "attachments", attachment)));
        // The trailing Options record carries cc as a one-element string[] built by strings(), so
        // the same address is copied.
        print("send", smtp.call(STRAND, "send", s(address), s("Hello"), s(address), s("Hello from send."),
                record("Options", "cc", strings(address))));

        // One loop serves both readers; the client name picks both the configuration record type
        // and which port goes into it.
        for (String client : new String[] {"ImapClient", "PopClient"}) {
            BObject reader = objects.createObjectValue(client, STRAND, new Object[] {s(host), s(user), s(password),
                record(client.equals("ImapClient") ? "ImapConfiguration" : "PopConfiguration",
                        "port", client.equals("ImapClient") ? imapPort : popPort, "security", s("START_TLS_NEVER"))});
            Object email;
            // Each receiveMessage waits up to 3 seconds. The loop keeps describing while a Message
            // record comes back and stops on the first null (nothing arrived in time) or error.
            // For example, two waiting mails print two lines, then a 3-second wait ends with null.
            while ((email = reader.call(STRAND, "receiveMessage", s("INBOX"), new DecimalValue("3")))
                    instanceof MapValue) {
                describe(client + " received", (MapValue) email);
            }
            // A null result ends the loop silently; only an error is reported.
            if (email instanceof BError) {
                System.out.println(client + " receiveMessage: " + ((BError) email).getMessage());
            }
            // close runs whether the loop ended on null or on an error.
            reader.call(STRAND, "close");
        }

        for (String listenerName : new String[] {"ImapListener", "PopListener"}) {
            // A count of one, released by the first onMessage the Service receives.
            CountDownLatch received = new CountDownLatch(1);
            // Unlike the clients, the listeners take host and credentials inside the configuration
            // record, here polling every 1 second.
            BObject listener = objects.createObjectValue(listenerName, STRAND, new Object[] {
                record(listenerName + "Configuration", "host", s(host), "username", s(user), "password",
                        s(password), "pollingInterval", new DecimalValue("1"),
                        "port", listenerName.equals("ImapListener") ? imapPort : popPort,
                        "security", s("START_TLS_NEVER"))});
            // The second argument, the attach point, is null.
            listener.call(STRAND, "attach", new Service(listenerName, received), null);
            listener.call(STRAND, "start");
            // The further mail is sent after the IMAP listener has started, so there is a new
            // message for it to pick up.
            if (listenerName.equals("ImapListener")) {
                smtp.call(STRAND, "send", s(address), s("For the listeners"), s(address), s("A further mail."),
                        record("Options"));
            }
            // await gives up after 30 seconds; its result is not checked, so gracefulStop follows
            // either way.
            received.await(30, TimeUnit.SECONDS);
            listener.call(STRAND, "gracefulStop");
        }

        try {
            // A password with a null username; the failure comes out as a BError thrown from
            // createObjectValue and is printed by the catch.
            objects.createObjectValue("SmtpClient", STRAND, new Object[] {s(host), null, s(password),
                record("SmtpConfiguration", "port", smtpPort)});
        } catch (BError e) {
            System.out.println("SmtpClient with a password and no username: " + e.getMessage());
        }
    }

    // An email:Service: onMessage prints what it receives
    static final class Service implements BObject {
        /**
         * Prefix for each printed line, naming which listener delivered the call.
         */
        private final String listener;
        /**
         * Latch shared with main and counted down on each onMessage, so main's await returns after
         * the first message.
         */
        private final CountDownLatch received;

        Service(String listener, CountDownLatch received) {
            this.listener = listener;
            this.received = received;
        }

        /**
         * Dispatches by method name. onMessage casts its first argument to a Message record,
         * prints it and releases the latch. onError prints the error's message, and any other name
         * is ignored. Every branch returns null.
         */
        @Override
        public Object call(Strand strand, String name, Object... args) {
            if (name.equals("onMessage")) {
                describe(listener + " onMessage", (MapValue) args[0]);
                received.countDown();
            } else if (name.equals("onError")) {
                System.out.println(listener + " onError: " + ((BError) args[0]).getMessage());
            }
            return null;
        }

        /**
         * The Service has no fields: get answers null for any name, and set discards the value.
         */
        @Override
        public Object get(BString fieldName) {
            return null;
        }

        @Override
        public void set(BString fieldName, Object value) {
        }
    }

    /**
     * Prints the subject, sender, stripped body and attachment count. When there is at least one
     * attachment, the first one's bytes are fetched with getByteArray, decoded with the platform
     * charset and shown in parentheses. A missing attachments field counts as 0, and a missing
     * body prints as "null".
     */
    static void describe(String what, MapValue email) {
        Object attachments = email.get(s("attachments"));
        int count = attachments == null ? 0 : ((ArrayValue) attachments).size();
        System.out.println(what + ": subject=" + email.get(s("subject")) + ", from=" + email.get(s("from"))
                + ", body=" + String.valueOf(email.get(s("body"))).strip() + ", attachments=" + count
                + (count == 0 ? "" : " (" + new String(((ArrayValue) ((BObject) ((ArrayValue) attachments).get(0))
                .call(STRAND, "getByteArray")).getBytes()).strip() + ")"));
    }

    /**
     * A null result means the send succeeded; anything else is cast to BError, so a non-error
     * result would throw ClassCastException.
     */
    static void print(String what, Object result) {
        System.out.println(what + ": " + (result == null ? "sent" : ((BError) result).getMessage()));
    }

    /**
     * fields alternate key and value: ("Options", "cc", list) gives one entry, and ("Options")
     * gives an empty record. With an odd count the last key is dropped, since fields.length / 2
     * rounds down, and a non-String key throws ClassCastException.
     */
    static MapValue record(String name, Object... fields) {
        MapValue value = records.createRecordValue(name);
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[fields.length / 2];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new MappingInitialValueEntry.KeyValueEntry(s((String) fields[2 * i]), fields[2 * i + 1]);
        }
        ((MapValueImpl) value).populateInitialValues(entries);
        return value;
    }

    /**
     * Wraps each Java string as a BString and builds a Ballerina string[] of the same order and
     * length.
     */
    static ArrayValueImpl strings(String... values) {
        ListInitialValueEntry[] entries = new ListInitialValueEntry[values.length];
        for (int i = 0; i < values.length; i++) {
            entries[i] = new ListInitialValueEntry.ExpressionEntry(s(values[i]));
        }
        return new ArrayValueImpl(StringArrayType.arrayType, entries);
    }

    static BString s(String value) {
        return StringUtils.fromString(value);
    }

    /**
     * Returns args[index] when that many arguments were given, else fallback; e.g. with two
     * arguments, index 2 falls back.
     */
    static String arg(String[] args, int index, String fallback) {
        return args.length > index ? args[index] : fallback;
    }
}
