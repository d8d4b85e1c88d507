/*
 * Builds the Ballerina record type described by the string record {|
 * ballerina/email:2.14.1:Protocol name; string[] versions; |} and hands it out through get(). The
 * BRecordType shell is created when the class loads. On first use, get() takes the global
 * type-initializing lock and fills in the two fields, the default for versions and a null rest
 * field. It then passes loadAnnotations to TypeInitializer, and only that callback marks the type
 * initialized. Code that reads type directly, without calling get(), may see the shell before its
 * fields are set.
 */
package ballerina.email._2.types.record_types;

import ballerina.email._2.constants.array_types.StringArrayType;
import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.constants.union_types.ProtocolUnionType;
import ballerina.email._2.identifiers.global_vars.$$anonType$protocol$SecureSocket$_0_$r$$anonType$protocol$SecureSocket$_0$r$versions;
import ballerina.email._2.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * {@code $anonType$protocol$SecureSocket$_0} represents the closed record type.
 */
public class $anonType$protocol$SecureSocket$_0 {

    private $anonType$protocol$SecureSocket$_0() {
    }

    /**
     * The instance exists from class load, so get() can return this same object even while its
     * fields are still being filled in place.
     */
    public static final BRecordType type = new BRecordType("record {| ballerina/email:2.14.1:Protocol name; string[] versions; |}",
        "$anonType$protocol$SecureSocket$_0", EmailModule.emailModule, 2049L, true, 6);
    /**
     * Written only by loadAnnotations, and read without the lock as the fast path at the top of
     * get(); volatile makes the write visible to other threads.
     */
    private static volatile boolean initialized;
    /**
     * True from the start of the locked setup until loadAnnotations clears it; together with the
     * lock-ownership check below it lets a nested call on the building thread return early.
     */
    private static volatile boolean initializing;



    public static BRecordType get() {
        //Check for inVisitedTypes  starts
        if (initialized) {
            return type;
        }
        // If a call comes back here on the thread that is already building this type, for example
        // through ProtocolUnionType.get() in addFields, it gets the partly built instance instead
        // of starting the setup again.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        //Check for inVisitedTypes  ends

        //Type initialization is not started
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Checked again under the lock because another thread may have finished setup while
            // this one waited. initialized turns true only inside loadAnnotations, so until that
            // callback runs, each caller that takes the lock repeats the setup.
            if (!initialized) {
                // Set before addFields so the early return above is already armed when field types
                // are looked up.
                initializing = true;


                //Set fields
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                addFields(fields);
                type.setFields(fields);

                //Set default values
                LinkedHashMap defaultValues = new LinkedHashMap<>();
                // Only versions gets an entry; name has no default in this map.
                addDefaultValues(defaultValues);
                type.setDefaultValues(defaultValues);


                //Set rest field
                type.restFieldType = null;


                //Set annotations
                TypeInitializer.loadTypeAnnotations($anonType$protocol$SecureSocket$_0::loadAnnotations);
            }
        } finally {
            // Released in finally so an exception in field or annotation setup does not leave the
            // global lock held against every other type.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        fields.put("name", new BField(ProtocolUnionType.get(), "name", 274877907201L));
        // name and versions carry different flag values, and versions uses the shared string-array
        // type constant.
        fields.put("versions", new BField(StringArrayType.arrayType, "versions", 274877906945L));
    }

    private static void addDefaultValues(LinkedHashMap defaultValues) {
        // Stores whatever the holder's v field contains at the moment setup runs.
        defaultValues.put("versions", $$anonType$protocol$SecureSocket$_0_$r$$anonType$protocol$SecureSocket$_0$r$versions.v);
    }

    /**
     * Called through TypeInitializer.loadTypeAnnotations from get(). Annotations are applied
     * before initialized is written, so a thread that sees the flag through the lock-free check
     * also sees the annotations.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, type);
        initialized = true;
        initializing = false;
    }
}
