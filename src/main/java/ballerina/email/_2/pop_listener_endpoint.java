/*
 * Keeps per-listener settings in a map keyed by the listener object. externalInit records the
 * protocol, host, credentials and protocol config, and register attaches a service. poll opens a
 * store through pop_client_endpoint and reads new mail from the default folder.
 * externListenerClose removes the entry and calls onClose. externalInit must run before register
 * or poll for a listener, since both look up its entry and use it directly.
 */
package ballerina.email._2;

import ballerina.email._2.identifiers.constants.DEFAULT_FOLDER;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import jakarta.mail.Store;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

// The listener externs of both PopListener and ImapListener
public class pop_listener_endpoint {

    // What a listener holds: where and how it polls, and the service it hands each mail to
    private static final class Listener {
        String protocol;
        String host;
        String username;
        String password;
        MapValue protocolConfig;
        BObject service;
    }

    /**
     * Weak keys let an entry drop once its listener object is no longer strongly reachable. The
     * synchronized wrapper serialises each map call made by the externs.
     */
    private static final Map<Object, Listener> LISTENERS = Collections.synchronizedMap(new WeakHashMap<>());

    private pop_listener_endpoint() {
    }

    public static Object externalInit(Strand strand, Object listenerEndpoint, Object config, Object protocolConfig,
                                      BString protocol) {
        Listener listener = new Listener();
        // Any protocol name other than exactly POP selects imap; for example "pop" also gives
        // imap, because the match is case-sensitive.
        listener.protocol = protocol.getValue().equals("POP") ? "pop3" : "imap";
        listener.host = text((MapValueImpl) config, "host");
        listener.username = text((MapValueImpl) config, "username");
        listener.password = text((MapValueImpl) config, "password");
        listener.protocolConfig = (MapValue) protocolConfig;
        LISTENERS.put(listenerEndpoint, listener);
        return null;
    }

    public static void register(Strand strand, Object listenerEndpoint, BObject emailService) {
        LISTENERS.get(listenerEndpoint).service = emailService;
    }

    // Hands every new mail of INBOX to the service's onMessage; a failure goes to onError and is returned
    public static Object poll(Strand strand, Object listenerEndpoint) {
        Listener listener = LISTENERS.get(listenerEndpoint);
        // try-with-resources closes the store after every poll. An exception thrown inside an
        // onMessage call is caught here as well and reported through onError.
        try (Store store = pop_client_endpoint.openStore(listener.protocol, listener.host, listener.username,
                listener.password, listener.protocolConfig)) {
            for (MapValue email : pop_client_endpoint.takeNew(store.getFolder(DEFAULT_FOLDER.value.getValue()), Integer.MAX_VALUE)) {
                if (listener.service != null) {
                    listener.service.call(strand, "onMessage", email);
                }
            }
            return null;
        } catch (Exception e) {
            BError error = (BError) smtp_client_endpoint.mailError("Error while polling for new emails: ", e);
            if (listener.service != null) {
                listener.service.call(strand, "onError", error);
            }
            return error;
        }
    }

    public static Object externListenerClose(Strand strand, Object listenerEndpoint) {
        Listener listener = LISTENERS.remove(listenerEndpoint);
        if (listener != null && listener.service != null) {
            // onClose runs only for a listener that was still registered and had a service
            // attached.
            listener.service.call(strand, "onClose", (Object) null);
        }
        return null;
    }

    // The default of PopListener.attach's name: ()
    public static Object $PopListener_PopListener_attach_name(Strand strand, BObject s) {
        return null;
    }

    private static String text(MapValueImpl config, String field) {
        // The value is cast to BString, so host, username and password must be strings in the
        // config map.
        return ((BString) config.get(io.ballerina.runtime.api.utils.StringUtils.fromString(field))).getValue();
    }
}
