/*
 * Defines the ImapListenerConfiguration record type. It has string host, username and password
 * fields, a decimal pollingInterval, an int port, a security field typed by SecurityUnionType and
 * a secureSocket field typed by the SecureSocket type-reference type. pollingInterval, port and
 * security have defaults. get() fills the shell once under the global type-initializing lock:
 * fields first, then defaults keyed by field name, then a null rest field. It then hands
 * loadAnnotations to TypeInitializer; that callback alone sets initialized, after which get()
 * returns without locking.
 */
package ballerina.email._2.types.record_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.constants.union_types.SecurityUnionType;
import ballerina.email._2.identifiers.global_vars.$ImapListenerConfiguration_$r$ImapListenerConfiguration$r$pollingInterval;
import ballerina.email._2.identifiers.global_vars.$ImapListenerConfiguration_$r$ImapListenerConfiguration$r$port;
import ballerina.email._2.identifiers.global_vars.$ImapListenerConfiguration_$r$ImapListenerConfiguration$r$security;
import ballerina.email._2.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * {@code ImapListenerConfiguration} represents the closed record type.
 */
public class ImapListenerConfiguration {

    private ImapListenerConfiguration() {
    }

    /**
     * One instance per runtime, created empty at class load and completed by get().
     */
    public static final BRecordType type = new BRecordType("ImapListenerConfiguration",
        "ImapListenerConfiguration", EmailModule.emailModule, 1L, true, 6);
    private static volatile boolean initialized;
    /**
     * True while the locked setup is in progress; it lets the building thread get the type back
     * early if a field type leads back here.
     */
    private static volatile boolean initializing;



    public static BRecordType get() {
        //Check for inVisitedTypes  starts
        if (initialized) {
            return type;
        }
        // The early return applies only to the thread holding the lock; other threads wait at
        // lock() below until setup releases it.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        //Check for inVisitedTypes  ends

        //Type initialization is not started
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Rechecked under the lock, because a thread that waited may find setup already
            // finished by another.
            if (!initialized) {
                // Set before any field type's get() runs inside addFields.
                initializing = true;


                //Set fields
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                type.setFields(fields);

                //Set default values
                LinkedHashMap defaultValues = new LinkedHashMap<>();
                // Defaults are added after the field map, and their keys match names from
                // addFields.
                addDefaultValues(defaultValues);
                type.setDefaultValues(defaultValues);


                //Set rest field
                type.restFieldType = null;


                //Set annotations
                TypeInitializer.loadTypeAnnotations(ImapListenerConfiguration::loadAnnotations);
            }
        } finally {
            // Unlocked in finally, so an exception during setup still frees the global lock.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // host, username and password share one flag value and have no defaults. pollingInterval,
        // port and security share another flag value, and each has an entry in addDefaultValues.
        fields.put("host", new BField(PredefinedTypes.TYPE_STRING, "host", 274877907201L));
        fields.put("username", new BField(PredefinedTypes.TYPE_STRING, "username", 274877907201L));
        fields.put("password", new BField(PredefinedTypes.TYPE_STRING, "password", 274877907201L));
        // pollingInterval uses the built-in decimal type, not int.
        fields.put("pollingInterval", new BField(PredefinedTypes.TYPE_DECIMAL, "pollingInterval", 274877906945L));
        fields.put("port", new BField(PredefinedTypes.TYPE_INT, "port", 274877906945L));
        fields.put("security",
                new BField(SecurityUnionType.get(), "security", 274877906945L));
        // secureSocket has a third flag value and no default entry.
        fields.put("secureSocket",
                new BField(ballerina.email._2.constants.type_ref_types.SecureSocket.get(), "secureSocket",
                274877911041L));
    }

    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // Three defaults are stored, each read from its holder's v field when setup runs.
        defaultValues.put("security", $ImapListenerConfiguration_$r$ImapListenerConfiguration$r$security.v);
        defaultValues.put("port", $ImapListenerConfiguration_$r$ImapListenerConfiguration$r$port.v);
        defaultValues.put("pollingInterval", $ImapListenerConfiguration_$r$ImapListenerConfiguration$r$pollingInterval.v);
    }

    /**
     * Runs via TypeInitializer.loadTypeAnnotations; annotations are applied first, and then
     * initialized is set and initializing cleared.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, type);
        initialized = true;
        initializing = false;
    }
}
