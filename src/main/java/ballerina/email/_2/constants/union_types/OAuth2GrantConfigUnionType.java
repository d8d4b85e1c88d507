/*
 * Lazily builds the named union OAuth2GrantConfig, whose two members are the client-credentials
 * and password grant config types, and returns one shared instance. Members are attached on the
 * first get() under the global type-initializing lock. Later calls read the volatile ready flag
 * and return at once.
 */
package ballerina.email._2.constants.union_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.constants.type_ref_types.OAuth2ClientCredentialsGrantConfig;
import ballerina.email._2.constants.type_ref_types.OAuth2PasswordGrantConfig;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class OAuth2GrantConfigUnionType {
    public static final BUnionType type;
    private static volatile boolean typeInitialized;
    private static volatile boolean typeInitializing;

    private OAuth2GrantConfigUnionType() {

    }

    public static BUnionType get() {
        if (OAuth2GrantConfigUnionType.typeInitialized) {
            return OAuth2GrantConfigUnionType.type;
        }
        if (OAuth2GrantConfigUnionType.typeInitializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                .isHeldByCurrentThread()) {
            return OAuth2GrantConfigUnionType.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Runs at most once: the flag is checked again under the lock because a waiting thread
            // may find the work already done.
            if (!typeInitialized) {
                typeInitializing = true;
                BUnionType type = OAuth2GrantConfigUnionType.type;
                Type[] types = new Type[2];
                createMembers(types);
                type.setMemberTypes(types);
                Type[] originalTypes = new Type[2];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                // Annotations load before the ready flag flips, so no caller on the fast path sees
                // the type before they are present.
                TypeInitializer.loadTypeAnnotations();
                typeInitialized = true;
                typeInitializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return OAuth2GrantConfigUnionType.type;
    }

    /**
     * Order fixes the member positions: index 0 is the client-credentials config and index 1 the
     * password config, and the array size of 2 in get() must match this count.
     */
    static void createMembers(Type[] types) {
        types[0] = OAuth2ClientCredentialsGrantConfig.get();
        types[1] = OAuth2PasswordGrantConfig.get();
    }

    static void createOriginalMembers(Type[] types) {
        types[0] = OAuth2ClientCredentialsGrantConfig.get();
        types[1] = OAuth2PasswordGrantConfig.get();
    }

    static {
        type = new BUnionType("OAuth2GrantConfig", EmailModule.emailModule, 6, false, 1L);
    }
}
