/*
 * Lazily builds the runtime record type SecureSocket on the shared recordType object. The first
 * get() takes the global type-initialization lock, fills in four fields and one default value,
 * then passes loadAnnotations to TypeInitializer.loadTypeAnnotations. Only that callback sets
 * initialized, so until it runs, callers still go through the lock.
 */
package ballerina.email._2.types.record_types;

import ballerina.email._2.constants.array_types.StringArrayType;
import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.identifiers.global_vars.$SecureSocket_$r$SecureSocket$r$verifyHostName;
import ballerina.email._2.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class SecureSocket {
    private SecureSocket() {
    }

    /**
     * Both flags are volatile so the unlocked checks at the top of get() see writes made by the
     * thread that built the type.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Sets initialized before clearing initializing, so there is no moment when both flags are
     * false after a build.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, recordType);
        initialized = true;
        initializing = false;
    }

    /**
     * Created with no fields at class load, so references handed out early are the same object
     * that get() later fills.
     */
    public static final BRecordType recordType = new BRecordType("SecureSocket", "SecureSocket", EmailModule.emailModule, 1, true, 6);

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // Lets the building thread re-enter, for example through a field type that leads back
        // here, and receive the unfinished type instead of starting a second build.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock because another thread may have finished the build while
            // this one waited.
            if (!initialized) {
                initializing = true;
                BRecordType localRef = recordType;
                LinkedHashMap localFieldRef0 = new LinkedHashMap();
                addFields(localFieldRef0);
                localRef.setFields(localFieldRef0);
                LinkedHashMap localDefaultRef = new LinkedHashMap();
                addDefaultValues(localDefaultRef);
                localRef.setDefaultValues(localDefaultRef);
                // A null rest field type means the record has no rest fields beyond the four
                // declared.
                localRef.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(SecureSocket::loadAnnotations);
            }
        } finally {
            // Released in finally so a failure while building fields does not leave the global
            // lock held for every other type.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        fields.put("cert", new BField(PredefinedTypes.TYPE_STRING, "cert", 274877907201L));
        // The protocol field's type comes from its own get(), which may run that type's lazy build
        // while this lock is held.
        fields.put("protocol", new BField(ballerina.email._2.constants.type_ref_types.$anonType$protocol$SecureSocket$_0.get(), "protocol", 274877911041L));
        fields.put("ciphers", new BField(StringArrayType.arrayType, "ciphers", 274877911041L));
        fields.put("verifyHostName", new BField(PredefinedTypes.TYPE_BOOLEAN, "verifyHostName", 274877906945L));
    }

    /**
     * Only verifyHostName gets a default, taken from its global variable holder.
     */
    private static void addDefaultValues(LinkedHashMap fields) {
        fields.put("verifyHostName", $SecureSocket_$r$SecureSocket$r$verifyHostName.v);
    }
}
