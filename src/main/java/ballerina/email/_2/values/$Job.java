/*
 * A scheduled job that holds one listener. On each execute it calls that listener's poll by name
 * and logs any non-null result as an error. init stores the listener through setOnInitialization,
 * so init must run before execute; $init$ reaches init through call. Methods and the single field
 * are resolved by name, and an unknown name throws an ErrorValue.
 */
package ballerina.email._2.values;

import ballerina.email.v2.constants.strings.ImapListenerString;
import ballerina.email.v2.constants.strings.PollErrorMessageString;
import ballerina.log._2.identifiers.global_vars.$printError_stackTrace;
import ballerina.log._2.identifiers.global_vars.$td$KeyValues;
import ballerina.log._2.natives;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

import java.util.concurrent.locks.ReentrantLock;

public class $Job extends AbstractObjectValue implements BObject {
    BObject imapListener;

    // Polls the listener and logs the error it returns, if any.
    public Object execute(Strand strand) {
        // The listener is read back through get and poll is invoked through the listener's own
        // call dispatch.
        Object result = ((BObject) this.get(ImapListenerString.value)).call(strand, "poll", new Object[0]);

        if (result != null) {
            BString message = PollErrorMessageString.value;
            // A non-null result is cast to ErrorValue, so poll is expected to return only nil or
            // an error.
            ErrorValue error = (ErrorValue) result;
            // printError also receives the stack-trace default, computed from the message and
            // error, and an empty key-values map.
            natives.printError(strand, message, error,
                    $printError_stackTrace.v.function.apply(new Object[]{strand, message, error}),
                    ((MapValue) $td$KeyValues.v.
                            instantiate(new BMapInitialValueEntry[]{})));
        }
        return null;
    }
    public Object init(Strand strand, BObject listener) {
        this.setOnInitialization(ImapListenerString.value, listener);
        return null;
    }

    public Object $init$(Strand strand, BObject imapListener) {
        return this.call(strand, "init", new Object[]{imapListener});
    }

    public ReentrantLock lock = new ReentrantLock();


    public $Job(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch(methodName) {
            case "execute":
                // The results of execute, init and $init$ are dropped, and call returns null for
                // each.
                execute(strand);
                return null;
            case "init":
                this.init(strand, (BObject)args[0]);
                return null;
            case "$init$":
                this.$init$(strand, (BObject)args[0]);
                return null;
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
        }
    }

    @Override
    public Object get(BString fieldName) {
        return this.get(fieldName.getValue());
    }

    public Object get(String fieldName) {
        switch(fieldName) {
            case "imapListener":
                return this.imapListener;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
        }
    }

    @Override
    public void set(BString fieldName, Object value) {
        String name = fieldName.getValue();
        // checkFieldUpdate runs before the write. Initialization uses setOnInitialization, which
        // skips this check.
        this.checkFieldUpdate(name, value);
        this.set(name, fieldName, value);
    }

    protected void set(String name, BString fieldName, Object value) {
        switch(name) {
            case "imapListener":
                this.imapListener = (BObject)value;
                return;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + name));
        }
    }

    public void setOnInitialization(BString fieldName, Object value) {
        this.set(fieldName.getValue(), fieldName, value);
    }
}
