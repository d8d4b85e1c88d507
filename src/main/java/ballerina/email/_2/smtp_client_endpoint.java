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
import ballerina.email.v2.constants.strings.SecureSocketString;
import ballerina.email.v2.constants.strings.SecurityString;
import ballerina.email.v2.constants.strings.SenderString;
import ballerina.email.v2.constants.strings.SubjectString;
import ballerina.email.v2.constants.strings.ToString;
import ballerina.email._2.creators.errors;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import jakarta.activation.DataHandler;
import jakarta.mail.Message.RecipientType;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The mail session and login are kept for each SMTP client object. They are looked up on every
 * send and dropped when the client becomes unreachable.
 */
public class smtp_client_endpoint {

    // What a client endpoint holds: its mail session, where to connect, and who it logs in as
    record Endpoint(Session session, String protocol, String host, int port, String username, String password) {
    }

    private static final Map<BObject, Endpoint> ENDPOINTS = Collections.synchronizedMap(new WeakHashMap<>());

    private smtp_client_endpoint() {
    }

    public static Object initSmtpClientEndpoint(Strand strand, BObject clientEndpoint, BString host, BString username,
                                                BString password, MapValue config) {
        return keep(clientEndpoint, host, config, username.getValue(), password.getValue(), false);
    }

    public static Object initNoAuthSmtpClientEndpoint(Strand strand, BObject clientEndpoint, BString host,
                                                      MapValue config) {
        // With no username, SMTP authentication is turned off.
        return keep(clientEndpoint, host, config, null, null, false);
    }

    public static Object initOAuth2SmtpClientEndpoint(Strand strand, BObject clientEndpoint, BString host,
                                                      BString username, MapValue config) {
        // No password is stored here. The access token is passed on each sendWithOAuth2 and used
        // as the secret.
        return keep(clientEndpoint, host, config, username.getValue(), null, true);
    }

    public static Object send(Strand strand, BObject clientEndpoint, MapValue email) {
        Endpoint endpoint = ENDPOINTS.get(clientEndpoint);
        // The password stored at init is the secret for every send.
        return transmit(endpoint, email, endpoint.password());
    }

    public static Object sendWithOAuth2(Strand strand, BObject clientEndpoint, MapValue email, BString accessToken) {
        return transmit(ENDPOINTS.get(clientEndpoint), email, accessToken.getValue());
    }

    // The defaults of SmtpClient.init's username and password: ()
    public static Object $SmtpClient_SmtpClient_init_username(Strand strand, BString host) {
        return null;
    }

    public static Object $SmtpClient_SmtpClient_init_password(Strand strand, BString host, Object username) {
        return null;
    }

    public static Object $SmtpClient_$init$_username(Strand strand, BString host) {
        return null;
    }

    public static Object $SmtpClient_$init$_password(Strand strand, BString host, Object username) {
        return null;
    }

    private static Object keep(BObject clientEndpoint, BString host, MapValue config, String username,
                               String password, boolean oauth2) {
        try {
            Properties props = new Properties();
            String protocol = securityProperties(props, "smtp", config);
            // Authentication is on exactly when a username was given.
            props.put("mail." + protocol + ".auth", String.valueOf(username != null));
            if (oauth2) {
                // XOAUTH2 is the only mechanism offered, so the secret is sent as an OAuth2 token.
                props.put("mail." + protocol + ".auth.mechanisms", "XOAUTH2");
            }
            ENDPOINTS.put(clientEndpoint, new Endpoint(Session.getInstance(props), protocol, host.getValue(),
                    (int) ((MapValueImpl) config).getUnboxedIntValue(PortString.value), username, password));
            return null;
        } catch (Exception e) {
            return mailError("Error while initializing the SMTP client: ", e);
        }
    }

    private static Object transmit(Endpoint endpoint, MapValue email, String secret) {
        try {
            MimeMessage message = new MimeMessage(endpoint.session());
            MapValueImpl mail = (MapValueImpl) email;
            // Absent To, Cc or Bcc fields give null, so no recipients of that kind are set.
            message.setRecipients(RecipientType.TO, addresses(mail.get(ToString.value)));
            message.setRecipients(RecipientType.CC, addresses(mail.get(CcString.value)));
            message.setRecipients(RecipientType.BCC, addresses(mail.get(BccString.value)));
            if (mail.get(ReplyToString.value) != null) {
                message.setReplyTo(addresses(mail.get(ReplyToString.value)));
            }
            // A missing subject is sent as "". The subject is encoded as UTF-8 when needed.
            message.setSubject(text(mail.get(SubjectString.value)), "UTF-8");
            if (mail.get(FromString.value) != null) {
                message.setFrom(new InternetAddress(text(mail.get(FromString.value))));
            }
            if (mail.get(SenderString.value) != null) {
                message.setSender(new InternetAddress(text(mail.get(SenderString.value))));
            }
            fillContent(message, mail);
            // Custom headers are set after the content. A header with the same name as one set
            // above replaces it.
            if (mail.get(HeadersString.value) != null) {
                for (Map.Entry<?, ?> header : ((MapValueImpl<?, ?>) mail.get(HeadersString.value)).entrySet()) {
                    message.setHeader(header.getKey().toString(), header.getValue().toString());
                }
            }
            message.saveChanges();
            // A new connection is opened for each message and closed afterwards, even when sending
            // fails.
            try (Transport transport = endpoint.session().getTransport(endpoint.protocol())) {
                transport.connect(endpoint.host(), endpoint.port(), endpoint.username(), secret);
                // The envelope recipients are all of To, Cc and Bcc.
                transport.sendMessage(message, message.getAllRecipients());
            }
            return null;
        } catch (Exception e) {
            return mailError("Error while sending the email: ", e);
        }
    }

    // The body as text in its content type, the html body as its alternative, then the attachments
    private static void fillContent(MimeMessage message, MapValueImpl mail) throws Exception {
        Object body = mail.get(BodyString.value);
        Object htmlBody = mail.get(HtmlBodyString.value);
        Object contentType = mail.get(ContentTypeString.value);
        // With no content type, the body is text/plain. A missing body is sent as "".
        String type = withCharset(contentType == null ? "text/plain" : text(contentType));
        MimeMultipart alternative = null;
        if (htmlBody != null) {
            alternative = new MimeMultipart("alternative");
            if (body != null) {
                MimeBodyPart textPart = new MimeBodyPart();
                textPart.setContent(text(body), type);
                alternative.addBodyPart(textPart);
            }
            MimeBodyPart htmlPart = new MimeBodyPart();
            htmlPart.setContent(text(htmlBody), "text/html; charset=UTF-8");
            alternative.addBodyPart(htmlPart);
        }
        Object attachments = mail.get(AttachmentsString.value);
        if (attachments == null) {
            if (alternative != null) {
                message.setContent(alternative);
            } else {
                message.setContent(text(body), type);
            }
            return;
        }
        MimeBodyPart mainPart = new MimeBodyPart();
        if (alternative != null) {
            mainPart.setContent(alternative);
        } else {
            mainPart.setContent(text(body), type);
        }
        MimeMultipart mixed = new MimeMultipart("mixed");
        mixed.addBodyPart(mainPart);
        // Attachments may be one value or an array of them.
        Object[] items = attachments instanceof ArrayValue ? toArray((ArrayValue) attachments)
                : new Object[] { attachments };
        for (Object item : items) {
            MimeBodyPart part = new MimeBodyPart();
            // A mime Entity contributes its bytes and content type. Anything else must be an
            // Attachment record, whose file is read from filePath.
            if (item instanceof BObject) {
                BObject entity = (BObject) item;
                String entityType = text(entity.call(null, "getContentType"));
                part.setDataHandler(new DataHandler(new ByteArrayDataSource(((ArrayValue) entity.call(null,
                        "getByteArray")).getBytes(), entityType)));
            } else {
                MapValueImpl attachment = (MapValueImpl) item;
                File file = new File(text(attachment.get(StringUtils.fromString("filePath"))));
                part.attachFile(file, text(attachment.get(ContentTypeString.value)), null);
            }
            mixed.addBodyPart(part);
        }
        message.setContent(mixed);
    }

    /**
     * The charset check ignores case. For example, "text/plain" becomes "text/plain;
     * charset=UTF-8", and "text/plain; Charset=ISO-8859-1" is kept as it is.
     */
    private static String withCharset(String contentType) {
        return contentType.toLowerCase().contains("charset") ? contentType : contentType + "; charset=UTF-8";
    }

    /**
     * A single address or a string[] is accepted. An unparsable address throws, and the caller
     * turns that into an error.
     */
    private static InternetAddress[] addresses(Object value) throws Exception {
        if (value == null) {
            return null;
        }
        Object[] items = value instanceof ArrayValue ? toArray((ArrayValue) value) : new Object[] { value };
        InternetAddress[] result = new InternetAddress[items.length];
        for (int i = 0; i < items.length; i++) {
            result[i] = new InternetAddress(text(items[i]));
        }
        return result;
    }

    private static Object[] toArray(ArrayValue array) {
        Object[] items = new Object[array.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = array.get(i);
        }
        return items;
    }

    /**
     * Null becomes "". Any other value must be a BString.
     */
    private static String text(Object value) {
        return value == null ? "" : ((BString) value).getValue();
    }

    /**
     * The message is the given prefix followed by the cause's message.
     */
    static Object mailError(String what, Exception e) {
        return errors.createErrorValue("Error", StringUtils.fromString(what + e.getMessage()), null, null);
    }

    // The config's connection security as Jakarta Mail properties of a protocol (smtp, pop3 or imap);
    // returns the protocol name to use, with an "s" when SSL is on from the connect
    static String securityProperties(Properties props, String protocol, MapValue config) throws Exception {
        MapValueImpl settings = (MapValueImpl) config;
        String security = text(settings.get(SecurityString.value));
        // SSL switches to the secure protocol name, for example smtp becomes smtps. Every property
        // below is set under that name.
        String name = security.equals("SSL") ? protocol + "s" : protocol;
        String prefix = "mail." + name + ".";
        props.put(prefix + "ssl.enable", String.valueOf(security.equals("SSL")));
        // STARTTLS is enabled for any security value starting with START_TLS_A, such as
        // START_TLS_ALWAYS. START_TLS_NEVER and an absent security do not match.
        props.put(prefix + "starttls.enable", String.valueOf(security.startsWith("START_TLS_A")));
        // Only START_TLS_ALWAYS makes the connection fail when the server cannot start TLS.
        props.put(prefix + "starttls.required", String.valueOf(security.equals("START_TLS_ALWAYS")));
        MapValueImpl secureSocket = (MapValueImpl) settings.get(SecureSocketString.value);
        if (secureSocket == null) {
            return name;
        }
        MapValueImpl sslProtocol = (MapValueImpl) secureSocket.get(StringUtils.fromString("protocol"));
        // Without a protocol record, the SSL context is plain TLS.
        SSLContext context = SSLContext.getInstance(sslProtocol == null ? "TLS"
                : text(sslProtocol.get(StringUtils.fromString("name"))));
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        // The trust store starts empty and holds only the one certificate read from the cert path.
        trusted.load(null, null);
        try (InputStream in = new FileInputStream(text(secureSocket.get(StringUtils.fromString("cert"))))) {
            trusted.setCertificateEntry("cert", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        context.init(null, trust.getTrustManagers(), null);
        props.put(prefix + "ssl.socketFactory", context.getSocketFactory());
        Object versions = sslProtocol == null ? null : sslProtocol.get(StringUtils.fromString("versions"));
        // An empty versions list leaves the default protocol versions in place.
        if (versions != null && ((ArrayValue) versions).size() > 0) {
            props.put(prefix + "ssl.protocols", String.join(" ", texts(versions)));
        }
        Object ciphers = secureSocket.get(StringUtils.fromString("ciphers"));
        if (ciphers != null) {
            props.put(prefix + "ssl.ciphersuites", String.join(" ", texts(ciphers)));
        }
        // The host name is checked unless verifyHostName is exactly false. A missing value keeps
        // the check on.
        props.put(prefix + "ssl.checkserveridentity", String.valueOf(!Boolean.FALSE.equals(
                secureSocket.get(StringUtils.fromString("verifyHostName")))));
        return name;
    }

    private static String[] texts(Object array) {
        Object[] items = toArray((ArrayValue) array);
        String[] result = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            result[i] = text(items[i]);
        }
        return result;
    }
}
