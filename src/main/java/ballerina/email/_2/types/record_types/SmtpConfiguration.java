/*
 * Lazily builds the runtime record type SmtpConfiguration, with four fields and defaults for port
 * and security. It uses the same lock-and-flag scheme as SecureSocket. Field types come from calls
 * to other types' get() methods, so building this record can start those builds first, on the same
 * thread and under the same lock.
 */
package ballerina.email._2.types.record_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.constants.union_types.OAuth2GrantConfigOrStringUnion;
import ballerina.email._2.constants.union_types.SecurityUnionType;
import ballerina.email._2.identifiers.global_vars.$SmtpConfiguration_$r$SmtpConfiguration$r$port;
import ballerina.email._2.identifiers.global_vars.$SmtpConfiguration_$r$SmtpConfiguration$r$security;
import ballerina.email._2.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class SmtpConfiguration {
    private SmtpConfiguration() {
    }

    /**
     * initialized flips only inside loadAnnotations. Every call before that reaches the locked
     * section or the re-entry check.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Runs as the callback given to TypeInitializer.loadTypeAnnotations at the end of the build
     * and marks the type as complete.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, recordType);
        initialized = true;
        initializing = false;
    }

    /**
     * Shared record type instance, empty until get() fills its fields and defaults in place.
     */
    public static final BRecordType recordType = new BRecordType("SmtpConfiguration", "SmtpConfiguration", EmailModule.emailModule, 1, true, 6);

    public static BRecordType get() {
        if (initialized) {
            return recordType;
        }

        // Same-thread re-entry during the build returns the partly filled type, which stops the
        // nested field-type lookups from recursing into a second build.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recordType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Double check: a thread that waited on the lock skips the build if the type was
            // finished meanwhile.
            if (!initialized) {
                initializing = true;
                BRecordType localRef = recordType;
                LinkedHashMap localFieldRef0 = new LinkedHashMap();
                addFields(localFieldRef0);
                localRef.setFields(localFieldRef0);
                LinkedHashMap localDefaultRef = new LinkedHashMap();
                addDefaultValues(localDefaultRef);
                localRef.setDefaultValues(localDefaultRef);
                // No rest field type is set, so only the declared fields belong to the record.
                localRef.restFieldType = null;
                TypeInitializer.loadTypeAnnotations(SmtpConfiguration::loadAnnotations);
            }
        } finally {
            // The unlock in finally runs whether the build succeeds or throws.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return recordType;
    }

    private static void addFields(LinkedHashMap fields) {
        fields.put("port", new BField(PredefinedTypes.TYPE_INT, "port", 274877906945L));
        // SecurityUnionType.get() may trigger its own lazy initialization here.
        fields.put("security", new BField(SecurityUnionType.get(), "security", 274877906945L));
        fields.put("secureSocket", new BField(ballerina.email._2.constants.type_ref_types.SecureSocket.get(), "secureSocket", 274877911041L));
        // The auth field's type is a union resolved through its own get().
        fields.put("auth", new BField(OAuth2GrantConfigOrStringUnion.get(), "auth", 274877911041L));
    }

    /**
     * Two of the four fields get defaults, security and port, each read from its own global
     * variable holder. secureSocket and auth get none.
     */
    private static void addDefaultValues(LinkedHashMap fields) {
        fields.put("security", $SmtpConfiguration_$r$SmtpConfiguration$r$security.v);
        fields.put("port", $SmtpConfiguration_$r$SmtpConfiguration$r$port.v);
    }
}
