/*
 * Builds the runtime type for an empty service object. Under the shared type-initializer lock, get
 * gives it no fields, no resource methods and no attached methods, adds a type id and hands
 * annotation loading to TypeInitializer. The loadAnnotations callback is what marks the type
 * initialized, and a thread already building it gets the partly built instance back.
 */
package ballerina.email._2.types.object_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.ResourceMethodType;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BServiceType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Service {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Declared as BObjectType but constructed as BServiceType; the cast in get that sets resource
     * methods relies on that and would throw ClassCastException otherwise.
     */
    public static final BObjectType type = new BServiceType("Service", EmailModule.emailModule, 134479873L);

    private Service() {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, type);
        initialized = true;
        initializing = false;
    }

    public static BObjectType get() {
        if (initialized) {
            return Service.type;
        }
        // Re-entrant call from the thread that is already initializing this type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return Service.type;
        }
        BObjectType objectType = Service.type;
        // Acquiring a lock to handle concurrent type initializations
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return Service.type;
            }
            initializing = true;
            {
                // Fields
                objectType.setFields(new LinkedHashMap<>());
                // Resources
                ((BServiceType) objectType).setResourceMethods(new ResourceMethodType[0]);
                // Attached functions
                objectType.setMethods(new BMethodType[]{ });
            }
            // Type Id Set
            BTypeIdSet typeIdSet = new BTypeIdSet();
            // Ties the type to the name Service in the email module, a step the PopListener and
            // SmtpClient builders do not take.
            typeIdSet.add(EmailModule.emailModule, "Service", true);
            objectType.setTypeIdSet(typeIdSet);
            // Runs with the lock still held; initialized stays false until loadAnnotations runs,
            // so calls made before then keep taking the locked path.
            TypeInitializer.loadTypeAnnotations(Service::loadAnnotations);
            return Service.type;
        } finally {
            // Releasing the lock
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

}
