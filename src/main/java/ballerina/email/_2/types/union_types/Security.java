/*
 * Lazily builds the runtime union type Security from four finite-type members, one for each
 * allowed value: SslString.value, START_TLS_NEVER, START_TLS_ALWAYS and START_TLS_AUTO. The build
 * runs once under the global type-initialization lock and sets both member and original-member
 * arrays. The loadAnnotations callback then marks the union as initialized. Values a Security
 * field may hold are therefore set by these four single-value sets.
 */
package ballerina.email._2.types.union_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email.v2.constants.strings.SslString;
import ballerina.email._2.identifiers.constants.START_TLS_ALWAYS;
import ballerina.email._2.identifiers.constants.START_TLS_AUTO;
import ballerina.email._2.identifiers.constants.START_TLS_NEVER;
import ballerina.email._2.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;

public class Security {
    private Security() {
    }

    /**
     * Read without the lock in get(), so they are volatile. Only loadAnnotations sets initialized
     * to true.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Runs after the members are set, applying annotation data and publishing the finished union.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, unionType);
        initialized = true;
        initializing = false;
    }

    /**
     * Shared union instance, created with no members and completed in place by get().
     */
    public static final BUnionType unionType = new BUnionType("Security", EmailModule.emailModule, 6, false, 8589934625l);

    public static BUnionType get() {
        if (initialized) {
            return unionType;
        }

        // Same-thread re-entry during a build returns the partial union. Other threads wait at
        // lock().
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return unionType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Second check inside the lock, so only the first thread to acquire it builds the
            // union.
            if (!initialized) {
                initializing = true;
                BUnionType localRef = unionType;
                // Four slots, matching indexes 0 to 3 written by both create methods. Adding a
                // value means growing both arrays and both methods together.
                Type[] localMembersRef0 = new Type[4];
                createMembers(localMembersRef0);
                localRef.setMemberTypes(localMembersRef0);
                Type[] localOriMembersRef0 = new Type[4];
                createOriginalMembers(localOriMembersRef0);
                localRef.setOriginalMemberTypes(localOriMembersRef0);
                TypeInitializer.loadTypeAnnotations(Security::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return unionType;
    }

    /**
     * Each member is a finite type over a one-element set. Index order is SSL, START_TLS_NEVER,
     * START_TLS_ALWAYS, START_TLS_AUTO.
     */
    static void createMembers(Type[] memberTypes) {
        LinkedHashSet FiniteTypeRef = new LinkedHashSet();
        FiniteTypeRef.add(SslString.value);
        memberTypes[0] = new BFiniteType("$anonType$SSL$_0", "SSL", FiniteTypeRef, 6);
        // A new set is made before each member, so no two finite types are built from the same set
        // object.
        FiniteTypeRef = new LinkedHashSet();
        FiniteTypeRef.add(START_TLS_NEVER.value);
        memberTypes[1] = new BFiniteType("$anonType$START_TLS_NEVER$_0", "START_TLS_NEVER", FiniteTypeRef, 6);
        FiniteTypeRef = new LinkedHashSet();
        FiniteTypeRef.add(START_TLS_ALWAYS.value);
        memberTypes[2] = new BFiniteType("$anonType$START_TLS_ALWAYS$_0", "START_TLS_ALWAYS", FiniteTypeRef, 6);
        FiniteTypeRef = new LinkedHashSet();
        FiniteTypeRef.add(START_TLS_AUTO.value);
        memberTypes[3] = new BFiniteType("$anonType$START_TLS_AUTO$_0", "START_TLS_AUTO", FiniteTypeRef, 6);
    }

    /**
     * Repeats createMembers with fresh sets and finite types, keeping the same index order so
     * member and original-member positions match.
     */
    static void createOriginalMembers(Type[] originalMemberTypes) {
        LinkedHashSet FiniteTypeRef = new LinkedHashSet();
        FiniteTypeRef.add(SslString.value);
        originalMemberTypes[0] = new BFiniteType("$anonType$SSL$_0", "SSL", FiniteTypeRef, 6);
        FiniteTypeRef = new LinkedHashSet();
        FiniteTypeRef.add(START_TLS_NEVER.value);
        originalMemberTypes[1] = new BFiniteType("$anonType$START_TLS_NEVER$_0", "START_TLS_NEVER", FiniteTypeRef, 6);
        FiniteTypeRef = new LinkedHashSet();
        FiniteTypeRef.add(START_TLS_ALWAYS.value);
        originalMemberTypes[2] = new BFiniteType("$anonType$START_TLS_ALWAYS$_0", "START_TLS_ALWAYS", FiniteTypeRef, 6);
        FiniteTypeRef = new LinkedHashSet();
        FiniteTypeRef.add(START_TLS_AUTO.value);
        originalMemberTypes[3] = new BFiniteType("$anonType$START_TLS_AUTO$_0", "START_TLS_AUTO", FiniteTypeRef, 6);
    }
}
