/*
 * Provides the Service type reference, linked to its object type and annotated with this module's
 * annotation data. get() sets the referred type under the global lock, then passes loadAnnotations
 * to TypeInitializer.loadTypeAnnotations instead of finishing inline. Only loadAnnotations marks
 * the reference initialized. Until then, calls from other threads go back through the lock, and a
 * nested call on the setup thread gets the partly built reference.
 */
package ballerina.email._2.constants.type_ref_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class Service {

    private static volatile boolean initialized;
    private static volatile boolean initializing;
    private static BTypeReferenceType type
            = new BTypeReferenceType("Service", EmailModule.emailModule, 0, false);

    private Service() {
    }

    public static BTypeReferenceType get() {
        if (initialized) {
            return type;
        }
        // Recursive request from the initializing thread gets the partially built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return type;
            }
            initializing = true;
            type.setReferredType(ballerina.email._2.types.object_types.Service.get());
            TypeInitializer.loadTypeAnnotations(Service::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Applies the annotations before setting the flags, so the fast path in get() never returns
     * the reference without them.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, type);
        initialized = true;
        initializing = false;
    }
}
