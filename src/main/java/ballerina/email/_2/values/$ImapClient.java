/*
 * A Ballerina ImapClient object with no fields. Its receiveMessage, close and init methods forward
 * to the matching static functions of imap_client_endpoint, passing itself as the client. call is
 * the name-based entry point and casts its Object[] arguments to the typed parameters. $init$ also
 * goes through call, to the init branch. An unknown method name or any field access throws an
 * ErrorValue.
 */
package ballerina.email._2.values;

import ballerina.email._2.imap_client_endpoint;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.concurrent.locks.ReentrantLock;

public class $ImapClient extends AbstractObjectValue implements BObject {
    public ReentrantLock lock = new ReentrantLock();

    /**
     * Returns whatever imapRead returns for this client.
     */
    public Object receiveMessage(Strand strand, BString folderName, DecimalValue timeout) {
        return imap_client_endpoint.imapRead(strand, this, folderName, timeout);
    }

    public Object close(Strand strand) {
        return imap_client_endpoint.imapClose(strand, this);
    }

    /**
     * Goes through call rather than invoking init directly, so the arguments pass the same casts
     * as any other call of init.
     */
    public Object $init$(Strand strand, BString host, BString userName, BString password, MapValue clientConfig) {
        return this.call(strand, "init", new Object[] { host, userName, password, clientConfig });
    }
    public Object init(Strand strand, BString host, BString userName, BString password, MapValue clientConfig) {
        return imap_client_endpoint.initImapClientEndpoint(strand, this, host, userName, password, clientConfig);
    }

    public $ImapClient(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "receiveMessage":
                // The timeout argument is converted with TypeChecker.anyToDecimal instead of being
                // cast like the others.
                return this.receiveMessage(strand, (BString)args[0],
                    TypeChecker.anyToDecimal(args[1]));
            case "init":
                // The configuration argument must be a MapValueImpl, or the cast throws
                // ClassCastException.
                return this.init(strand, (BString)args[0],
                    (BString)args[1], (BString)args[2],
                    (MapValueImpl)args[3]);
            case "close":
                return this.close(strand);
            case "$init$":
                return this.$init$(strand, (BString)args[0],
                    (BString)args[1], (BString)args[2],
                    (MapValueImpl)args[3]);
        }
        // Reached for any name not listed, e.g. "open" throws with "No such method: open".
        throw new ErrorValue(StringUtils.fromString(new StringBuilder("No such method: ").append(methodName).toString()));

    }

    @Override
    public Object get(BString fieldName) {
        String key = fieldName.getValue();

        // The object declares no fields, so every read throws.
        throw new ErrorValue(StringUtils.fromString(new StringBuilder("No such field: ").append(key).toString()));
    }

    @Override
    public void set(BString fieldName, Object value) {
        String key;
        // checkFieldUpdate is applied to the key and value before the "No such field" error is
        // thrown.
        this.checkFieldUpdate(key = fieldName.getValue(), value);
        throw new ErrorValue(StringUtils.fromString(new StringBuilder("No such field: ").append(key).toString()));
    }

    /**
     * Throws for every name, as no field can be initialised.
     */
    public void setOnInitialization(BString fieldName, Object value) {
        String key = fieldName.getValue();

        throw new ErrorValue(StringUtils.fromString(new StringBuilder("No such field: ").append(key).toString()));
    }
}
