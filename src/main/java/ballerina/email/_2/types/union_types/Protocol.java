/*
 * Lazily builds the runtime union type Protocol, whose single member is a finite type holding the
 * value TLS.value. get() follows the same scheme as the other types here: an unlocked fast path,
 * same-thread re-entry, a double-checked build under the global lock, and an annotation callback
 * that sets initialized. The members and the original members are built as separate finite-type
 * objects with the same content.
 */
package ballerina.email._2.types.union_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.identifiers.constants.TLS;
import ballerina.email._2.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;

public class Protocol {
    private Protocol() {
    }

    /**
     * initialized is set only by loadAnnotations. initializing is true only while a build is under
     * way.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Called back by TypeInitializer after the members are in place. It completes the union by
     * processing its annotations.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, unionType);
        initialized = true;
        initializing = false;
    }

    /**
     * Shared union instance, empty until get() assigns its member.
     */
    public static final BUnionType unionType = new BUnionType("Protocol", EmailModule.emailModule, 6, false, 8589934625l);

    public static BUnionType get() {
        if (initialized) {
            return unionType;
        }

        // The thread running the build gets the unfinished union back instead of blocking on, or
        // repeating, its own build.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return unionType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Guards against building twice when several threads were waiting on the lock.
            if (!initialized) {
                initializing = true;
                BUnionType localRef = unionType;
                // Single-slot arrays, because createMembers and createOriginalMembers each write
                // only index 0.
                Type[] localMembersRef0 = new Type[1];
                createMembers(localMembersRef0);
                localRef.setMemberTypes(localMembersRef0);
                Type[] localOriMembersRef0 = new Type[1];
                createOriginalMembers(localOriMembersRef0);
                localRef.setOriginalMemberTypes(localOriMembersRef0);
                TypeInitializer.loadTypeAnnotations(Protocol::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return unionType;
    }

    /**
     * Wraps TLS.value in a one-value set, so the finite type admits exactly that value.
     */
    static void createMembers(Type[] memberTypes) {
        LinkedHashSet FiniteTypeRef = new LinkedHashSet();
        FiniteTypeRef.add(TLS.value);
        memberTypes[0] = new BFiniteType("$anonType$TLS$_0", "TLS", FiniteTypeRef, 6);
    }

    /**
     * Builds a new set and a new finite type rather than reusing the one from createMembers.
     */
    static void createOriginalMembers(Type[] originalMemberTypes) {
        LinkedHashSet FiniteTypeRef = new LinkedHashSet();
        FiniteTypeRef.add(TLS.value);
        originalMemberTypes[0] = new BFiniteType("$anonType$TLS$_0", "TLS", FiniteTypeRef, 6);
    }
}
