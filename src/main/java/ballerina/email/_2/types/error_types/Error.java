/*
 * Builds and hands out one shared Ballerina error type named "Error" for the email module, filling
 * in its detail type, type ids and annotations the first time get() is called. The type object
 * itself exists from class load, but get() completes it under the runtime's global
 * type-initializing lock, and loadAnnotations is passed to TypeInitializer to finish it. Two
 * volatile flags let finished callers skip the lock and let the initializing thread re-enter
 * without repeating setup.
 */
package ballerina.email._2.types.error_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class Error {

    private static volatile boolean initialized = false;
    /**
     * Set only while the lock-holding thread is completing the type, so a nested get() from that
     * thread can tell setup is under way.
     */
    private static volatile boolean initializing = false;

    public static final BErrorType t = new BErrorType("Error", EmailModule.emailModule);

    private Error() {
    }

    // Invoked through TypeInitializer.loadTypeAnnotations to load type annotations
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, t);

        // Annotation loading done
        initialized = true;
        initializing = false;
    }

    public static BErrorType get() {
        if (initialized) {
            return t;
        }
        // Re-entrant path: if setting the detail type leads back here on the same thread, the
        // partly built type is returned rather than repeating setup.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return t;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have completed setup while
            // this one waited.
            if (!initialized) {
                initializing = true;
                // Detail values must be of the lang.value Cloneable type.
                t.setDetailType(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false));
                BTypeIdSet typeIdSet = new BTypeIdSet();
                typeIdSet.add(EmailModule.emailModule, "Error", true);
                t.setTypeIdSet(typeIdSet);
                TypeInitializer.loadTypeAnnotations(Error::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return t;
    }
}
