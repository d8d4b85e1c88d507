/*
 * Builds a named type reference once, under a global lock shared by all type initialization,
 * points it at the matching record type, and hands it out through get(). The reference object
 * exists from class load. get() fills in its referred type and runs
 * TypeInitializer.loadTypeAnnotations(), then marks the reference ready so later calls skip the
 * lock.
 */
package ballerina.email._2.constants.type_ref_types;

import ballerina.email.v2.constants.modules.EmailModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class $anonType$protocol$SecureSocket$_0 {

    /**
     * Read without the lock on the fast path, so volatile is what makes a finished initialization
     * visible to other threads.
     */
    private static volatile boolean initialized;
    private static volatile boolean initializing;
    private static BTypeReferenceType type
            = new BTypeReferenceType("$anonType$protocol$SecureSocket$_0", EmailModule.emailModule, 6, false);

    private $anonType$protocol$SecureSocket$_0() {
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
            type.setReferredType(ballerina.email._2.types.record_types.$anonType$protocol$SecureSocket$_0.get());
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
