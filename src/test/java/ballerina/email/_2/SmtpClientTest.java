package ballerina.email._2;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.sun.net.httpserver.HttpServer;

import ballerina.mime._2.types.object_types.Entity;
import ballerina.mime._2.values.$Entity;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.MapValue;

import jakarta.mail.Multipart;
import jakarta.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.subethamail.smtp.AuthenticationHandler;
import org.subethamail.smtp.AuthenticationHandlerFactory;
import org.subethamail.smtp.RejectException;
import org.subethamail.smtp.server.SMTPServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Base64;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

import static ballerina.email._2.Program.STRAND;
import static ballerina.email._2.Program.object;
import static ballerina.email._2.Program.record;
import static ballerina.email._2.Program.s;
import static ballerina.email._2.Program.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SmtpClientTest {
    private GreenMail greenMail;

    @TempDir
    Path dir;

    @BeforeEach
    void start() {
        greenMail = new GreenMail(ServerSetup.dynamicPort(new ServerSetup[] {ServerSetupTest.SMTP,
            ServerSetupTest.SMTPS}));
        greenMail.start();
        greenMail.setUser("user@localhost", "user", "secret");
    }

    @AfterEach
    void stop() {
        greenMail.stop();
    }

    private MapValue plain(int port) {
        return record("SmtpConfiguration", "port", port, "security", "START_TLS_NEVER");
    }

    private BObject client(Object username, Object password) {
        return object("SmtpClient", s("127.0.0.1"), username, password, plain(greenMail.getSmtp().getPort()));
    }

    @Test
    void sendMessageWithBasicAuthDeliversEveryField() throws Exception {
        Path file = Files.writeString(dir.resolve("notes.txt"), "attached text");
        MapValue email = record("Message", "to", strings("a@one.test", "b@one.test"), "subject", "Hello",
                "from", "user@localhost", "body", "plain body", "htmlBody", "<b>html body</b>",
                "cc", "c@two.test", "bcc", strings("d@three.test"), "replyTo", "reply@localhost",
                "headers", headers(),
                "attachments", record("Attachment", "filePath", file.toString(), "contentType", "text/plain"));
        assertNull(client(s("user"), s("secret")).call(STRAND, "sendMessage", email));

        assertEquals(4, greenMail.getReceivedMessages().length);
        assertTrue(greenMail.getUserManager().getUserByEmail("d@three.test") != null);
        MimeMessage received = greenMail.getReceivedMessagesForDomain("one.test")[0];
        assertEquals("a@one.test, b@one.test", received.getHeader("To", ", "));
        assertEquals("c@two.test", received.getHeader("Cc")[0]);
        assertEquals("reply@localhost", received.getHeader("Reply-To")[0]);
        assertEquals("yes", received.getHeader("X-Test")[0]);
        Multipart mixed = (Multipart) received.getContent();
        Multipart alternative = (Multipart) mixed.getBodyPart(0).getContent();
        assertEquals("plain body", alternative.getBodyPart(0).getContent());
        assertEquals("<b>html body</b>", alternative.getBodyPart(1).getContent());
        assertEquals("notes.txt", mixed.getBodyPart(1).getFileName());
        assertEquals("attached text", mixed.getBodyPart(1).getContent());
    }

    private MapValue headers() {
        MapValue headers = (MapValue) ballerina.email._2.identifiers.global_vars.StringMapTypedesc.v
                .instantiate(new io.ballerina.runtime.api.values.BMapInitialValueEntry[0]);
        headers.put(s("X-Test"), s("yes"));
        return headers;
    }

    @Test
    void sendBuildsTheMessageFromItsArguments() throws Exception {
        BObject entity = new $Entity(Entity.get());
        entity.call(STRAND, "setByteArray", new ArrayValueImpl("entity bytes".getBytes()), s("text/csv"));
        MapValue options = record("Options", "cc", strings("c@localhost"), "sender", "sender@localhost",
                "attachments", entity);
        assertNull(client(s("user"), s("secret")).call(STRAND, "send", s("to@localhost"), s("Subject"),
                s("user@localhost"), s("Body text"), options));
        MimeMessage received = greenMail.getReceivedMessagesForDomain("localhost")[0];
        assertEquals("Subject", received.getSubject());
        Multipart mixed = (Multipart) received.getContent();
        assertEquals("Body text", mixed.getBodyPart(0).getContent());
        assertTrue(mixed.getBodyPart(1).isMimeType("text/csv"));
        assertEquals("entity bytes", new String(mixed.getBodyPart(1).getInputStream().readAllBytes()));
        assertEquals("c@localhost", received.getHeader("Cc")[0]);
        assertEquals("sender@localhost", received.getHeader("Sender")[0]);
    }

    @Test
    void clientWithoutCredentialsSendsUnauthenticated() throws Exception {
        assertNull(client(null, null).call(STRAND, "sendMessage", record("Message", "to", "to@localhost",
                "subject", "No auth", "body", "text")));
        assertEquals("No auth", greenMail.getReceivedMessages()[0].getSubject());
        assertEquals("text", greenMail.getReceivedMessages()[0].getContent());
    }

    @Test
    void invalidCredentialMixesAreRejected() {
        BError noUser = assertThrows(BError.class, () -> client(null, s("secret")));
        assertEquals("Invalid configuration: provide 'username'+'password' for basic auth, 'username'+'auth' for "
                + "OAuth2, or neither for unauthenticated mode.", noUser.getMessage());
        MapValue both = record("SmtpConfiguration", "port", 25, "auth", "token");
        assertThrows(BError.class, () -> object("SmtpClient", s("127.0.0.1"), s("u"), s("p"), both));
    }

    @Test
    void nonTextBodyAndWrongPasswordGiveErrors() {
        Object wrongType = client(s("user"), s("secret")).call(STRAND, "sendMessage", record("Message",
                "to", "to@localhost", "subject", "x", "body", "{}", "contentType", "application/json"));
        assertEquals("Content type of the email should be text.", ((BError) wrongType).getMessage());
        Object wrongPassword = client(s("user"), s("wrong")).call(STRAND, "sendMessage", record("Message",
                "to", "to@localhost", "subject", "x", "body", "text"));
        assertInstanceOf(BError.class, wrongPassword);
        assertEquals(0, greenMail.getReceivedMessages().length);
    }

    @Test
    void sslIsTheDefaultAndTrustsTheGivenCertificate() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(getClass().getResourceAsStream("/greenmail.p12"), "changeit".toCharArray());
        Path cert = Files.write(dir.resolve("greenmail.crt"), keyStore.getCertificate("greenmail").getEncoded());
        MapValue config = record("SmtpConfiguration", "port", greenMail.getSmtps().getPort(), "secureSocket",
                record("SecureSocket", "cert", cert.toString(), "verifyHostName", false));
        BObject client = object("SmtpClient", s("127.0.0.1"), s("user"), s("secret"), config);
        assertNull(client.call(STRAND, "sendMessage", record("Message", "to", "to@localhost", "subject", "Over SSL",
                "body", "text")));
        assertEquals("Over SSL", greenMail.getReceivedMessages()[0].getSubject());
    }

    @Test
    void startTlsIsUsedWhenOfferedAndRequiredOnlyByStartTlsAlways() {
        int port = greenMail.getSmtp().getPort();
        MapValue email = record("Message", "to", "to@localhost", "subject", "STARTTLS", "body", "text");
        assertNull(object("SmtpClient", s("127.0.0.1"), s("user"), s("secret"), record("SmtpConfiguration",
                "port", port, "security", "START_TLS_AUTO")).call(STRAND, "sendMessage", email));
        Object refused = object("SmtpClient", s("127.0.0.1"), s("user"), s("secret"), record("SmtpConfiguration",
                "port", port, "security", "START_TLS_ALWAYS")).call(STRAND, "sendMessage", email);
        assertTrue(((BError) refused).getMessage().contains("STARTTLS"));
        assertEquals(1, greenMail.getReceivedMessages().length);
    }

    // OAuth2: subethasmtp with an XOAUTH2 handler, and a JDK HTTP server as the token endpoint

    private static final String TOKEN = "token-123";

    private static SMTPServer xoauth2Server(List<String> delivered) throws Exception {
        AuthenticationHandlerFactory xoauth2 = new AuthenticationHandlerFactory() {
            @Override
            public List<String> getAuthenticationMechanisms() {
                return List.of("XOAUTH2");
            }

            @Override
            public AuthenticationHandler create() {
                return new AuthenticationHandler() {
                    private String user;

                    @Override
                    public Optional<String> auth(String clientInput, org.subethamail.smtp.MessageContext context)
                            throws RejectException {
                        String[] parts = clientInput.trim().split(" ");
                        if (parts[0].equalsIgnoreCase("AUTH") && parts.length < 3) {
                            return Optional.of("");
                        }
                        String decoded = new String(Base64.getDecoder().decode(parts[parts.length - 1]),
                                StandardCharsets.UTF_8);
                        if (!decoded.equals("user=user@localhost\u0001auth=Bearer " + TOKEN + "\u0001\u0001")) {
                            throw new RejectException(535, "bad token");
                        }
                        user = "user@localhost";
                        return Optional.empty();
                    }

                    @Override
                    public Object getIdentity() {
                        return user;
                    }
                };
            }
        };
        SMTPServer server = SMTPServer.port(0).bindAddress(InetAddress.getLoopbackAddress())
                .authenticationHandlerFactory(xoauth2).requireAuth()
                .simpleMessageListener(new org.subethamail.smtp.helper.SimpleMessageListener() {
                    @Override
                    public boolean accept(String from, String recipient) {
                        return true;
                    }

                    @Override
                    public void deliver(String from, String recipient, java.io.InputStream data)
                            throws java.io.IOException {
                        delivered.add(new String(data.readAllBytes(), StandardCharsets.UTF_8));
                    }
                }).build();
        server.start();
        return server;
    }

    private static HttpServer tokenEndpoint() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/token", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean granted = form.contains("grant_type=client_credentials") && form.contains("client_id=app")
                    && form.contains("client_secret=s3cret");
            byte[] body = (granted ? "{\"access_token\": \"" + TOKEN + "\", \"expires_in\": 3600}"
                    : "{\"error\": \"invalid_client\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(granted ? 200 : 401, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static Object sendOAuth2(int port, Object auth) {
        MapValue config = record("SmtpConfiguration", "port", port, "security", "START_TLS_NEVER", "auth", auth);
        BObject client = object("SmtpClient", s("127.0.0.1"), s("user@localhost"), null, config);
        return client.call(STRAND, "sendMessage", record("Message", "to", "to@localhost", "subject", "OAuth2",
                "body", "text"));
    }

    @Test
    void oauth2SendsWithATokenOrAGrant() throws Exception {
        List<String> delivered = new CopyOnWriteArrayList<>();
        SMTPServer smtp = xoauth2Server(delivered);
        HttpServer tokens = tokenEndpoint();
        try {
            String tokenUrl = "http://127.0.0.1:" + tokens.getAddress().getPort() + "/token";
            assertNull(sendOAuth2(smtp.getPortAllocated(), TOKEN));
            assertNull(sendOAuth2(smtp.getPortAllocated(), record("OAuth2ClientCredentialsGrantConfig",
                    "tokenUrl", tokenUrl, "clientId", "app", "clientSecret", "s3cret")));
            assertEquals(2, delivered.size());
            assertTrue(delivered.get(1).contains("Subject: OAuth2"));

            Object refused = sendOAuth2(smtp.getPortAllocated(), record("OAuth2ClientCredentialsGrantConfig",
                    "tokenUrl", tokenUrl, "clientId", "app", "clientSecret", "wrong"));
            assertTrue(((BError) refused).getMessage().startsWith("Failed to generate OAuth2 token: "));
            assertInstanceOf(BError.class, sendOAuth2(smtp.getPortAllocated(), "wrong-token"));
            assertEquals(2, delivered.size());
        } finally {
            smtp.stop();
            tokens.stop(0);
        }
    }
}
