/*
 * Lazily builds the runtime union type OAuth2GrantConfig from two member types, each fetched
 * through its own get(). The build runs once under the global type-initialization lock. The member
 * types are set twice, as member types and as original member types, both in the same order. The
 * loadAnnotations callback marks the union as initialized.
 */
package ballerina.email._2.types.union_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.constants.type_ref_types.OAuth2ClientCredentialsGrantConfig;
import ballerina.email._2.constants.type_ref_types.OAuth2PasswordGrantConfig;
import ballerina.email._2.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class OAuth2GrantConfig {
    private OAuth2GrantConfig() {
    }

    /**
     * Volatile flags give an unlocked fast path once the union is built, and let the building
     * thread recognize re-entry.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Attaches annotation data to unionType, then switches get() to its unlocked return path.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, unionType);
        initialized = true;
        initializing = false;
    }

    /**
     * Shared union instance, created without members. get() sets its members later.
     */
    public static final BUnionType unionType = new BUnionType("OAuth2GrantConfig", EmailModule.emailModule, 6, false, 1);

    public static BUnionType get() {
        if (initialized) {
            return unionType;
        }

        // Re-entry on the thread that holds the lock returns the union before its members are set.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return unionType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked after acquiring the lock so a waiting thread does not rebuild a finished
            // union.
            if (!initialized) {
                initializing = true;
                BUnionType localRef = unionType;
                // Both arrays must have exactly one slot per member written by createMembers and
                // createOriginalMembers, here 2.
                Type[] localMembersRef0 = new Type[2];
                createMembers(localMembersRef0);
                localRef.setMemberTypes(localMembersRef0);
                Type[] localOriMembersRef0 = new Type[2];
                createOriginalMembers(localOriMembersRef0);
                localRef.setOriginalMemberTypes(localOriMembersRef0);
                TypeInitializer.loadTypeAnnotations(OAuth2GrantConfig::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return unionType;
    }

    /**
     * Order matters: slot 0 is the client-credentials config and slot 1 the password config. Each
     * get() may start that type's own build.
     */
    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = OAuth2ClientCredentialsGrantConfig.get();
        memberTypes[1] = OAuth2PasswordGrantConfig.get();
    }

    /**
     * Fills the original-members array with the same two types, in the same order as
     * createMembers.
     */
    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = OAuth2ClientCredentialsGrantConfig.get();
        originalMemberTypes[1] = OAuth2PasswordGrantConfig.get();
    }
}
