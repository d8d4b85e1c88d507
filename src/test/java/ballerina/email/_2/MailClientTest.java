/*
 * Tests the module's POP3 and IMAP clients against a GreenMail server that is started fresh for
 * each test and seeded with two mails. The first mail is plain text with a second To recipient and
 * an X-Test header, and the second carries an attachment. Clients are built through Program.object
 * with a START_TLS_NEVER configuration on the server's dynamic ports. One shared helper drives
 * both protocols through the same call order.
 */
package ballerina.email._2;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValue;

import jakarta.mail.Message;
import jakarta.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static ballerina.email._2.Program.STRAND;
import static ballerina.email._2.Program.get;
import static ballerina.email._2.Program.object;
import static ballerina.email._2.Program.record;
import static ballerina.email._2.Program.s;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MailClientTest {
    private GreenMail greenMail;

    @BeforeEach
    void start() throws Exception {
        // dynamicPort moves the test setups to free ports, so each test has to read the real port
        // back from getPop3() or getImap().
        greenMail = new GreenMail(ServerSetup.dynamicPort(ServerSetupTest.SMTP_POP3_IMAP));
        greenMail.start();
        // Login "user" with password "secret" is what the clients below pass. The wrong-password
        // test depends on this pairing.
        greenMail.setUser("user@localhost", "user", "secret");
        MimeMessage first = GreenMailUtil.createTextEmail("user@localhost", "from@localhost", "First", "first body",
                greenMail.getSmtp().getServerSetup());
        // The second To recipient is why the "to" array read back below holds 2 entries.
        first.addRecipients(Message.RecipientType.TO, "other@localhost");
        first.setHeader("X-Test", "yes");
        GreenMailUtil.sendMimeMessage(first);
        GreenMailUtil.sendAttachmentEmail("user@localhost", "from@localhost", "Second", "second body",
                "attached".getBytes(), "application/octet-stream", "a.bin", "an attachment",
                greenMail.getSmtp().getServerSetup());
        // The count 3 is the first mail delivered to both user@localhost and other@localhost, plus
        // the second mail. This waits until delivery is done before any client reads the inbox.
        greenMail.waitForIncomingEmail(3);
    }

    @AfterEach
    void stop() {
        greenMail.stop();
    }

    /**
     * Any name other than "PopClient" gets an ImapConfiguration record. The arguments are host,
     * username, password and configuration, in that order.
     */
    private BObject client(String name, int port, String password) {
        return object(name, s("127.0.0.1"), s("user"), s(password),
                record(name.equals("PopClient") ? "PopConfiguration" : "ImapConfiguration", "port", port,
                        "security", "START_TLS_NEVER"));
    }

    private void readsBothMailsInOrder(BObject client) {
        // Each receiveMessage call takes the next mail, so the first call must return "First" and
        // the second must return "Second".
        MapValue first = (MapValue) client.call(STRAND, "receiveMessage", s("INBOX"), new DecimalValue("2"));
        assertEquals("First", get(first, "subject").toString());
        assertEquals("from@localhost", get(first, "from").toString());
        // strip removes any whitespace around the body text before the comparison.
        assertEquals("first body", get(first, "body").toString().strip());
        assertEquals(2, ((ArrayValue) get(first, "to")).size());
        assertEquals("yes", ((MapValue) get(first, "headers")).get(s("X-Test")).toString());
        MapValue second = (MapValue) client.call(STRAND, "receiveMessage", s("INBOX"), new DecimalValue("2"));
        assertEquals("Second", get(second, "subject").toString());
        // The second mail has a single recipient, so this checks the string form of its "to"
        // value.
        assertEquals("user@localhost", get(second, "to").toString());
        assertEquals("second body", get(second, "body").toString().strip());
        // The attachment comes back as an object in the attachments array, and its bytes are read
        // through getByteArray.
        BObject attachment = (BObject) ((ArrayValue) get(second, "attachments")).get(0);
        assertEquals("attached", new String(((ArrayValue) attachment.call(STRAND, "getByteArray")).getBytes()));
        // Once both mails have been taken, another call with a short wait returns nil (null)
        // rather than an error.
        assertNull(client.call(STRAND, "receiveMessage", s("INBOX"), new DecimalValue("0.3")));
        assertNull(client.call(STRAND, "close"));
    }

    @Test
    void popClientReadsTheMailsInOrder() {
        readsBothMailsInOrder(client("PopClient", greenMail.getPop3().getPort(), "secret"));
    }

    @Test
    void imapClientReadsTheMailsInOrder() {
        readsBothMailsInOrder(client("ImapClient", greenMail.getImap().getPort(), "secret"));
    }

    @Test
    void wrongPasswordAndMissingFolderGiveErrors() {
        // A wrong password already fails in the constructor, which throws a BError, so no receive
        // call is needed.
        BError refused = assertThrows(BError.class, () -> client("PopClient", greenMail.getPop3().getPort(),
                "wrong"));
        assertTrue(refused.getMessage().startsWith("Error while connecting to the pop3 server"));
        assertThrows(BError.class, () -> client("ImapClient", greenMail.getImap().getPort(), "wrong"));
        BObject imap = client("ImapClient", greenMail.getImap().getPort(), "secret");
        // An unknown folder is returned as an error value rather than thrown.
        assertInstanceOf(BError.class, imap.call(STRAND, "receiveMessage", s("NoSuchFolder"),
                new DecimalValue("0.1")));
    }
}
