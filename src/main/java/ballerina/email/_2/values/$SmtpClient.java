/*
 * Sends mail over SMTP through the endpoint functions, with basic, OAuth2 or no authentication.
 * init picks the authentication mode from which of username, password and clientConfig.auth are
 * set. For OAuth2 it stores either a fixed string token or an OAuth2 provider. send turns its
 * arguments and the options that are set into a Message record and passes it to sendMessage.
 * sendMessage wraps a single attachment into an array, checks the content type of a plain body,
 * then calls dispatchSend. dispatchSend uses a token when one is stored or generated, and plain
 * send otherwise.
 */
package ballerina.email._2.values;

import ballerina.email.v2.constants.strings.AccessTokenString;
import ballerina.email.v2.constants.strings.AttachmentsString;
import ballerina.email.v2.constants.strings.AuthModeMessageString;
import ballerina.email.v2.constants.strings.AuthString;
import ballerina.email.v2.constants.strings.BccString;
import ballerina.email.v2.constants.strings.BodyString;
import ballerina.email.v2.constants.strings.CcString;
import ballerina.email.v2.constants.strings.ContentTypeErrorMessageString;
import ballerina.email.v2.constants.strings.ContentTypeString;
import ballerina.email.v2.constants.strings.FromString;
import ballerina.email.v2.constants.strings.HeadersString;
import ballerina.email.v2.constants.strings.HtmlBodyString;
import ballerina.email.v2.constants.strings.InvalidConfigMessageString;
import ballerina.email.v2.constants.strings.OAuth2FailureMessageString;
import ballerina.email.v2.constants.strings.Oauth2ProviderString;
import ballerina.email.v2.constants.strings.ReplyToString;
import ballerina.email.v2.constants.strings.SenderString;
import ballerina.email.v2.constants.strings.SubjectString;
import ballerina.email.v2.constants.strings.TextString;
import ballerina.email.v2.constants.strings.ToString;
import ballerina.email._2.constants.array_types.EntityOrAttachmentArrayType;
import ballerina.email._2.creators.errors;
import ballerina.email._2.identifiers.global_vars.$td$Message;
import ballerina.email._2.smtp_client_endpoint;
import ballerina.oauth2._2.types.object_types.ClientOAuth2Provider;
import ballerina.oauth2._2.values.$ClientOAuth2Provider;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class $SmtpClient extends AbstractObjectValue implements BObject {

    /**
     * Set by init only when auth is a string; it then takes priority over any provider in
     * dispatchSend.
     */
    Object accessToken;
    /**
     * Set by init only when auth is not a string, so init fills at most one of these two fields.
     */
    Object oauth2Provider;

    public Object $init$(Strand __strand, BString host, Object username, Object password, MapValue clientConfig) {
        setOnInitialization(AccessTokenString.value, null);
        setOnInitialization(Oauth2ProviderString.value, null);
        return this.call(__strand, "init", new Object[] { host, username, password, clientConfig });
    }

    public Object init(Strand __strand, BString host, Object username, Object password, MapValue clientConfig) {
        Object auth = clientConfig.get(AuthString.value);
        // Username and password with no auth gives basic login; username plus auth with no
        // password gives OAuth2; none of the three gives no authentication; every other mix, such
        // as password with auth, falls through to the configuration error.
        if (username != null && password != null && auth == null) {
            return smtp_client_endpoint.initSmtpClientEndpoint(__strand, this, host, (BString) username,
                    (BString) password, clientConfig);
        }
        if (username != null && password == null && auth != null) {
            // A string auth is used as a fixed access token; any other auth value initialises a
            // ClientOAuth2Provider that generates tokens later.
            if (TypeChecker.checkIsType(auth, PredefinedTypes.TYPE_STRING)) {
                this.set(AccessTokenString.value, auth);
            } else {
                $ClientOAuth2Provider provider = new $ClientOAuth2Provider(ClientOAuth2Provider.get());
                provider.call(__strand, "$init$", new Object[] { auth });
                this.set(Oauth2ProviderString.value, provider);
            }
            return smtp_client_endpoint.initOAuth2SmtpClientEndpoint(__strand, this, host, (BString) username,
                    clientConfig);
        }
        if (username == null && password == null && auth == null) {
            return smtp_client_endpoint.initNoAuthSmtpClientEndpoint(__strand, this, host, clientConfig);
        }
        // The message is the invalid-config text followed directly by the auth-mode text, with
        // nothing between them.
        return errors.createErrorValue("Error", StringUtils.fromString(InvalidConfigMessageString.value.getValue()
                + AuthModeMessageString.value.getValue()), null, null);
    }

    public Object sendMessage(Strand __strand, MapValue email) {
        // The attachment is normalised before any check, so dispatchSend always sees an array or
        // no attachments.
        this.call(__strand, "putAttachmentToArray", new Object[] { email });
        boolean hasBody = email.get(BodyString.value) != null;
        // A body is rejected only when a contentType is set and does not contain TextString's
        // value; a nil contentType passes, as containsType shows.
        if (hasBody && !(Boolean) this.call(__strand, "containsType",
                new Object[] { email.get(ContentTypeString.value), TextString.value })) {
            return errors.createErrorValue("Error", ContentTypeErrorMessageString.value, null, null);
        }
        return this.call(__strand, "dispatchSend", new Object[] { email });
    }

    public Object send(Strand __strand, Object to, BString subject, BString from, BString body, MapValue options) {
        List<BMapInitialValueEntry> entries = new ArrayList<>();
        entries.add(new MappingInitialValueEntry.KeyValueEntry(ToString.value, to));
        entries.add(new MappingInitialValueEntry.KeyValueEntry(SubjectString.value, subject));
        entries.add(new MappingInitialValueEntry.KeyValueEntry(FromString.value, from));
        entries.add(new MappingInitialValueEntry.KeyValueEntry(BodyString.value, body));
        // Only options with a non-nil value are copied, so a missing option leaves that field out
        // of the Message instead of setting it to nil.
        for (BString option : new BString[] { HtmlBodyString.value, ContentTypeString.value, HeadersString.value,
                CcString.value, BccString.value, ReplyToString.value, SenderString.value, AttachmentsString.value }) {
            Object value = options.get(option);
            if (value != null) {
                entries.add(new MappingInitialValueEntry.KeyValueEntry(option, value));
            }
        }
        Object email = $td$Message.v.instantiate(entries.toArray(new BMapInitialValueEntry[0]));
        return this.call(__strand, "sendMessage", new Object[] { email });
    }

    public Object dispatchSend(Strand __strand, MapValue email) {
        Object token = this.get(AccessTokenString.value);
        Object provider = this.get(Oauth2ProviderString.value);
        // A stored token is always used as it is; only without one does the provider generate a
        // fresh token, on every send.
        if (token == null && provider != null) {
            token = ((BObject) provider).call(__strand, "generateToken", new Object[] { });
            if (token instanceof BError) {
                // The generation error is not returned directly: its message is appended to the
                // OAuth2 failure text in a new error.
                return errors.createErrorValue("Error", StringUtils.fromString(
                        OAuth2FailureMessageString.value.getValue() + ((BError) token).getMessage()), null, null);
            }
        }
        if (token != null) {
            // A non-error result from generateToken is assumed to be a string; anything else fails
            // this cast.
            return smtp_client_endpoint.sendWithOAuth2(__strand, this, email, (BString) token);
        }
        return smtp_client_endpoint.send(__strand, this, email);
    }

    /**
     * Only the content type is lowercased, so typeString must already be lowercase; with "text", a
     * content type of "Text/HTML" matches.
     */
    public boolean containsType(Strand __strand, Object contentType, BString typeString) {
        return contentType == null
                || ((BString) contentType).getValue().toLowerCase().contains(typeString.getValue());
    }

    public Object putAttachmentToArray(Strand __strand, MapValue email) {
        Object attachments = email.get(AttachmentsString.value);
        // An existing array or a missing value is left untouched; only a single value is wrapped.
        if (attachments != null && !(attachments instanceof ArrayValue)) {
            BListInitialValueEntry[] single = new ListInitialValueEntry[] {
                new ListInitialValueEntry.ExpressionEntry(attachments) };
            // The email map is changed in place, so the caller's record holds the one-element
            // array afterwards.
            email.put(AttachmentsString.value, new ArrayValueImpl(EntityOrAttachmentArrayType.arrayType, single));
        }
        return null;
    }

    public $SmtpClient(Type __type) {
        super(__type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Dispatches runtime method calls by name; an unknown name throws an ErrorValue.
        return switch (name) {
            case "$init$" -> $init$(strand, (BString) args[0], args[1], args[2], (MapValueImpl) args[3]);
            case "init" -> init(strand, (BString) args[0], args[1], args[2], (MapValueImpl) args[3]);
            case "sendMessage" -> sendMessage(strand, (MapValueImpl) args[0]);
            case "send" -> send(strand, args[0], (BString) args[1], (BString) args[2], (BString) args[3],
                    (MapValueImpl) args[4]);
            case "dispatchSend" -> dispatchSend(strand, (MapValueImpl) args[0]);
            case "containsType" -> containsType(strand, args[0], (BString) args[1]);
            case "putAttachmentToArray" -> putAttachmentToArray(strand, (MapValueImpl) args[0]);
            default -> throw new ErrorValue(StringUtils.fromString("No such method: " + name));
        };
    }

    @Override
    public Object get(BString name) {
        return get(name.getValue());
    }

    public Object get(String name) {
        return switch (name) {
            case "accessToken" -> accessToken;
            case "oauth2Provider" -> oauth2Provider;
            default -> throw new ErrorValue(StringUtils.fromString("No such field: " + name));
        };
    }

    /**
     * Runtime writes are checked by checkFieldUpdate; init's own writes also come through here,
     * while $init$ uses setOnInitialization.
     */
    @Override
    public void set(BString name, Object value) {
        String fieldName = name.getValue();
        checkFieldUpdate(fieldName, value);
        set(fieldName, name, value);
    }

    protected void set(String name, BString bName, Object value) {
        switch (name) {
            case "accessToken" -> { this.accessToken = value; return;}
            case "oauth2Provider" -> { this.oauth2Provider = value; return;}
            default -> throw new ErrorValue(StringUtils.fromString("No such field: " + name));
        }
    }

    public void setOnInitialization(BString name, Object value) {
        String fieldName = name.getValue();
        set(fieldName, name, value);
    }
    public ReentrantLock $lock = new ReentrantLock();
}
