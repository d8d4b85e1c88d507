/*
 * Sets up the union of the email module's error type and nil the first time get is called. The
 * static type exists from load but has no members until get runs createMembers and
 * createMembersOriginal under the shared type-init lock. Both lists here hold the same two
 * entries, error at index 0 and nil at index 1. Other unions reuse this one as a member, as
 * MessageOrErrorOrNullUnion does.
 */
package ballerina.email._2.constants.union_types;

import ballerina.email.v2.constants.modules.EmailModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class EmailErrorOrNullUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", EmailModule.emailModule, 5, false, 32L);
    private EmailErrorOrNullUnion() {}

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // If this thread re-enters while the type is mid-build, for example through a member
        // type's own get, the partial type is returned so the build does not start again and loop.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType type = EmailErrorOrNullUnion.type;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createMembersOriginal(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = ballerina.email._2.constants.type_ref_types.Error.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createMembersOriginal(Type[] memberTypes) {
        memberTypes[0] = ballerina.email._2.constants.type_ref_types.Error.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }

}
