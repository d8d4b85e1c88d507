/*
 * Lazily builds the union of string and the string array type and returns the single shared
 * instance. Construction uses the same two-flag scheme as the other union classes. The union is
 * created empty at class load. The first get() then fills the member and original member arrays
 * once under the lock and loads annotations.
 */
package ballerina.email._2.constants.union_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.constants.array_types.StringArrayType;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class StringOrStringArrayUnionType {
    public static final BUnionType type;
    private static volatile boolean typeInitialized;
    private static volatile boolean typeInitializing;

    private StringOrStringArrayUnionType() {

    }

    public static BUnionType get() {
        if (StringOrStringArrayUnionType.typeInitialized) {
            return StringOrStringArrayUnionType.type;
        }
        // Re-entry on the same thread during the fill returns the partial union; other threads
        // fall through and block on the lock until the fill ends.
        if (StringOrStringArrayUnionType.typeInitializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                .isHeldByCurrentThread()) {
            return StringOrStringArrayUnionType.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!typeInitialized) {
                typeInitializing = true;
                BUnionType type = StringOrStringArrayUnionType.type;
                Type[] types = new Type[2];
                createMembers(types);
                type.setMemberTypes(types);
                Type[] originalTypes = new Type[2];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                TypeInitializer.loadTypeAnnotations();
                typeInitialized = true;
                typeInitializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return StringOrStringArrayUnionType.type;
    }

    static void createMembers(Type[] types) {
        // The string member comes from the runtime's predefined types, while
        // StringArrayType.arrayType is read as a field rather than through a get() call.
        types[0] = PredefinedTypes.TYPE_STRING;
        types[1] = StringArrayType.arrayType;
    }

    static void createOriginalMembers(Type[] types) {
        types[0] = PredefinedTypes.TYPE_STRING;
        types[1] = StringArrayType.arrayType;
    }

    static {
        // Members stay unset until get() runs, so code that reads the type field directly may see
        // the union before its members are set.
        type = new BUnionType("", EmailModule.emailModule, 6, false, 0L);
    }
}
