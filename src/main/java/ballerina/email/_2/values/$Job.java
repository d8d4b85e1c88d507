package ballerina.email._2.values;

import ballerina.email.v2.constants.strings.ImapListenerString;
import ballerina.email.v2.constants.strings.PollErrorMessageString;
import ballerina.log._2.identifiers.global_vars.$printError_stackTrace;
import ballerina.log._2.identifiers.global_vars.$td$KeyValues;
import ballerina.log._2.natives;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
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
    public java.lang.Object execute(Strand strand) {
        java.lang.Object result = ((BObject) this.get(ImapListenerString.value)).call(strand, "poll", new java.lang.Object[0]);

        boolean isErrorOccurred = (result != null) ? true : false;
        if (isErrorOccurred) {
            BString message = PollErrorMessageString.value;
            ErrorValue error = (ErrorValue) result;
            natives.printError(strand, message, error,
                    $printError_stackTrace.v.function.apply(new java.lang.Object[]{strand, message, error}),
                    ((MapValue) $td$KeyValues.v.
                            instantiate((BInitialValueEntry[]) new BMapInitialValueEntry[]{})));
        }
        return null;
    }
    public java.lang.Object init(io.ballerina.runtime.internal.scheduling.Strand strand, io.ballerina.runtime.api.values.BObject listener) {
        io.ballerina.runtime.api.values.BString fieldName = ImapListenerString.value;
        this.setOnInitialization(fieldName, listener);
        return null;
    }

    public java.lang.Object $init$(io.ballerina.runtime.internal.scheduling.Strand strand, io.ballerina.runtime.api.values.BObject imapListener) {
        io.ballerina.runtime.api.values.BObject self = this;
        java.lang.Object[] args = new Object[]{imapListener};
        return self.call(strand, "init", args);
    }

    public ReentrantLock lock = new ReentrantLock();


    public $Job(Type type) {
        super(type);
    }

    @Override
    public java.lang.Object call(io.ballerina.runtime.internal.scheduling.Strand strand, java.lang.String methodName, java.lang.Object... args) {
        switch(methodName) {
            case "execute":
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
    public java.lang.Object get(io.ballerina.runtime.api.values.BString fieldName) {
        return this.get(fieldName.getValue());
    }

    public java.lang.Object get(java.lang.String fieldName) {
        switch(fieldName) {
            case "imapListener":
                return this.imapListener;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
        }
    }

    @Override
    public void set(io.ballerina.runtime.api.values.BString fieldName, java.lang.Object value) {
        java.lang.String name = fieldName.getValue();
        this.checkFieldUpdate(name, value);
        this.set(name, fieldName, value);
    }

    protected void set(java.lang.String name, io.ballerina.runtime.api.values.BString fieldName, java.lang.Object value) {
        switch(name) {
            case "imapListener":
                this.imapListener = (BObject)value;
                return;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + name));
        }
    }

    public void setOnInitialization(io.ballerina.runtime.api.values.BString fieldName, java.lang.Object value) {
        this.set(fieldName.getValue(), fieldName, value);
    }
}
