/*
 * Defines the Protocol union, which has a single member: a finite type whose only allowed value is
 * TLS.value. The union is created empty at class load. get() fills its member and original member
 * arrays once under the global type-initializing lock before marking it ready.
 */
package ballerina.email._2.constants.union_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.identifiers.constants.TLS;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;

public class ProtocolUnionType {
    public static final BUnionType type;
    private static volatile boolean typeInitialized;
    private static volatile boolean typeInitializing;

    private ProtocolUnionType() {

    }

    public static BUnionType get() {
        if (ProtocolUnionType.typeInitialized) {
            return ProtocolUnionType.type;
        }
        // Returns the unfinished union to a nested call on the same thread instead of re-entering
        // the build; other threads fall through and wait on the lock.
        if (ProtocolUnionType.typeInitializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                .isHeldByCurrentThread()) {
            return ProtocolUnionType.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!typeInitialized) {
                typeInitializing = true;
                BUnionType type = ProtocolUnionType.type;
                Type[] types = new Type[1];
                createMembers(types);
                type.setMemberTypes(types);
                Type[] originalTypes = new Type[1];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                TypeInitializer.loadTypeAnnotations();
                typeInitialized = true;
                typeInitializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ProtocolUnionType.type;
    }

    static void createMembers(Type[] types) {
        LinkedHashSet set;
        // A fresh set on each call means the member list and the original member list hold
        // separate finite type objects with equal contents.
        set = new LinkedHashSet();
        set.add(TLS.value);
        // The set has one element, so a value belongs to this member only if it equals TLS.value.
        types[0] = new BFiniteType("$anonType$TLS$_0", "TLS", set, 6);
    }

    static void createOriginalMembers(Type[] types) {
        LinkedHashSet set;
        set = new LinkedHashSet();
        set.add(TLS.value);
        types[0] = new BFiniteType("$anonType$TLS$_0", "TLS", set, 6);
    }

    static {
        type = new BUnionType("Protocol", EmailModule.emailModule, 6, false, 8589934625l);
    }
}
