/*
 * Runs the POP and IMAP listener objects against a GreenMail server that uses dynamic ports and
 * has one user. Each test builds a listener configuration, attaches a service that records its
 * calls, starts the listener, sends mail over SMTP and waits for the recorded events. The delivery
 * tests check that two mails arrive in order, that nothing arrives after gracefulStop, and that
 * close ends with onClose. The credentials test expects an onError first.
 */
package ballerina.email._2;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static ballerina.email._2.Program.STRAND;
import static ballerina.email._2.Program.object;
import static ballerina.email._2.Program.record;
import static ballerina.email._2.Program.s;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ListenerTest {
    private GreenMail greenMail;

    // An email:Service as a Ballerina program writes it: remote onMessage, onError and onClose
    static final class Service implements BObject {
        /**
         * The listener's calls add to this list while the test thread reads it, so a copy-on-write
         * list is used.
         */
        final List<String> events = new CopyOnWriteArrayList<>();

        @Override
        public Object call(Strand strand, String name, Object... args) {
            // Each call is recorded as one string: the subject for a message, the error text for
            // an error, or the method name otherwise.
            events.add(name.equals("onMessage") ? "message " + Program.get((MapValue) args[0], "subject")
                    : name.equals("onError") ? "error " + ((BError) args[0]).getMessage() : name);
            return null;
        }

        @Override
        public Object get(BString fieldName) {
            return null;
        }

        @Override
        public void set(BString fieldName, Object value) {
        }
    }

    @BeforeEach
    void start() {
        // Dynamic ports let the SMTP, POP3 and IMAP servers start without clashing with ports
        // already in use.
        greenMail = new GreenMail(ServerSetup.dynamicPort(ServerSetupTest.SMTP_POP3_IMAP));
        greenMail.start();
        greenMail.setUser("user@localhost", "user", "secret");
    }

    @AfterEach
    void stop() {
        greenMail.stop();
    }

    private BObject serve(Service service, String listenerName, int port, String password) {
        MapValue config = record(listenerName + "Configuration", "host", "127.0.0.1", "username", "user",
                "password", password, "pollingInterval", new DecimalValue("0.5"), "port", port,
                "security", "START_TLS_NEVER");
        BObject listener = object(listenerName, config);
        // The service is attached with a nil name, which attach accepts, and both calls must
        // return nil.
        assertNull(listener.call(STRAND, "attach", service, null));
        assertNull(listener.call(STRAND, "start"));
        return listener;
    }

    private void mail(String subject) {
        GreenMailUtil.sendTextEmail("user@localhost", "from@localhost", subject, "body",
                greenMail.getSmtp().getServerSetup());
    }

    private static void waitFor(List<String> events, int count) throws InterruptedException {
        // Waits at most 100 times 100 ms, about ten seconds, and returns quietly on timeout so the
        // assertion that follows reports the failure.
        for (int i = 0; i < 100 && events.size() < count; i++) {
            Thread.sleep(100);
        }
    }

    private void deliversUntilStopped(String listenerName, int port) throws Exception {
        Service service = new Service();
        BObject listener = serve(service, listenerName, port, "secret");
        mail("One");
        mail("Two");
        waitFor(service.events, 2);
        assertEquals(List.of("message One", "message Two"), service.events);
        assertNull(listener.call(STRAND, "gracefulStop"));
        mail("Three");
        // 1.5 seconds covers three 0.5-second intervals, so the mail stays unseen only if polling
        // really stopped.
        Thread.sleep(1500);
        // close is still expected to succeed after gracefulStop and to add onClose to the events.
        assertNull(listener.call(STRAND, "close"));
        assertEquals(List.of("message One", "message Two", "onClose"), service.events);
    }

    @Test
    void popListenerHandsEachNewMailToTheService() throws Exception {
        deliversUntilStopped("PopListener", greenMail.getPop3().getPort());
    }

    @Test
    void imapListenerHandsEachNewMailToTheService() throws Exception {
        deliversUntilStopped("ImapListener", greenMail.getImap().getPort());
    }

    @Test
    void badCredentialsReachOnError() throws Exception {
        Service service = new Service();
        BObject listener = serve(service, "PopListener", greenMail.getPop3().getPort(), "wrong");
        waitFor(service.events, 1);
        // Only the prefix is checked, because the text after it comes from the server's login
        // failure.
        assertTrue(service.events.get(0).startsWith("error Error while polling for new emails"));
        listener.call(STRAND, "immediateStop");
    }
}
