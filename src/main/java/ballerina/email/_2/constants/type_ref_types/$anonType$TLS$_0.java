/*
 * Lazily completes a type reference in the email module whose referred type is a finite type
 * labelled TLS. Its only member is the value of the TLS constant. get() builds it once under the
 * runtime's global type-initializing lock and passes loadAnnotations to TypeInitializer. That
 * callback applies the module annotation data and then sets initialized, which allows later
 * lock-free reads.
 */
package ballerina.email._2.constants.type_ref_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.identifiers.constants.TLS;
import ballerina.email._2.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Represents the type ref type used to represent $anonType$TLS$_0.
 */
public class $anonType$TLS$_0 {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType type = new BTypeReferenceType("$anonType$TLS$_0",
            EmailModule.emailModule, 6, true);

    private $anonType$TLS$_0() {
    }

    public static BTypeReferenceType get() {

        if (initialized) {
            return type;
        }

        // This is the shortcut for the thread that is already inside its own build, so a nested
        // lookup sees the unfinished reference instead of blocking on itself.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            if (!initialized) {
                initializing = true;

                Set set = new LinkedHashSet<>();
                set.add(TLS.value);
                type.setReferredType(new BFiniteType("$anonType$TLS$_0", "TLS", set, 6));

                TypeInitializer.loadTypeAnnotations($anonType$TLS$_0::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return type;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, type);
        // initialized is set only after the annotations are applied, so a thread on the fast path
        // never sees a type without its annotations.
        initialized = true;
        initializing = false;
    }
}
