/*
 * Lazily completes a type reference in the email module, at most once per class load. The
 * reference points to a finite type labelled DEFAULT_FOLDER whose only member is the string
 * "INBOX". get() builds it under the runtime's global type-initializing lock and registers
 * loadAnnotations with TypeInitializer. initialized turns true only when loadAnnotations runs, so
 * until then each get() call still takes the lock.
 */
package ballerina.email._2.constants.type_ref_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email.v2.constants.strings.InboxString;
import ballerina.email._2.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Represents the type ref type used to represent $anonType$DEFAULT_FOLDER$_0.
 */
public class $anonType$DEFAULT_FOLDER$_0 {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    private static BTypeReferenceType type = new BTypeReferenceType("$anonType$DEFAULT_FOLDER$_0",
            EmailModule.emailModule, 6, true);

    private $anonType$DEFAULT_FOLDER$_0() {
    }

    public static BTypeReferenceType get() {

        if (initialized) {
            return type;
        }

        // A thread that re-enters get() while it holds the lock and is mid-build receives the
        // unfinished reference instead of blocking on itself or recursing. The
        // isHeldByCurrentThread check stops other threads from taking this shortcut.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // This is re-checked after locking because another thread may have completed the build
            // while this one waited.
            if (!initialized) {
                initializing = true;

                Set set = new LinkedHashSet<>();
                set.add(InboxString.value);
                type.setReferredType(new BFiniteType("$anonType$DEFAULT_FOLDER$_0", "DEFAULT_FOLDER", set, 6));

                TypeInitializer.loadTypeAnnotations($anonType$DEFAULT_FOLDER$_0::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return type;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, type);
        initialized = true;
        initializing = false;
    }
}
