/*
 * Builds on demand the runtime union of an Entity type, an Attachment type and an array type, and
 * hands out one shared instance. The static block creates the union with no members so other types
 * can point at it early. get() then fills both member arrays once under the global
 * type-initializing lock, loads type annotations and marks the type ready. The two volatile flags
 * let later callers skip the lock, and let a thread already building types get the partial union
 * back instead of starting the build again.
 */
package ballerina.email._2.constants.union_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.constants.array_types.EntityOrAttachmentArrayType;
import ballerina.email._2.constants.type_ref_types.Attachment;
import ballerina.mime._2.types.object_types.Entity;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class EntityOrAttachmentOrArrayUnionType {
    public static final BUnionType type;
    private static volatile boolean typeInitialized;
    private static volatile boolean typeInitializing;

    private EntityOrAttachmentOrArrayUnionType() {

    }

    public static BUnionType get() {
        if (EntityOrAttachmentOrArrayUnionType.typeInitialized) {
            return EntityOrAttachmentOrArrayUnionType.type;
        }
        // A nested get() from the same thread during createMembers lands here and gets the
        // unfinished union rather than starting a second build.
        if (EntityOrAttachmentOrArrayUnionType.typeInitializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                .isHeldByCurrentThread()) {
            return EntityOrAttachmentOrArrayUnionType.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after locking because another thread may have finished the build while
            // this one waited.
            if (!typeInitialized) {
                typeInitializing = true;
                BUnionType type = EntityOrAttachmentOrArrayUnionType.type;
                Type[] types = new Type[3];
                createMembers(types);
                type.setMemberTypes(types);
                Type[] originalTypes = new Type[3];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                TypeInitializer.loadTypeAnnotations();
                // Set only after members and annotations are in place, so the unlocked fast path
                // never returns a half-built union.
                typeInitialized = true;
                typeInitializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return EntityOrAttachmentOrArrayUnionType.type;
    }

    static void createMembers(Type[] types) {
        types[0] = Entity.get();
        types[1] = Attachment.get();
        types[2] = EntityOrAttachmentArrayType.arrayType;
    }

    /**
     * Lists the same three members again into a separate array, so a change to the members must be
     * made in both methods.
     */
    static void createOriginalMembers(Type[] types) {
        types[0] = Entity.get();
        types[1] = Attachment.get();
        types[2] = EntityOrAttachmentArrayType.arrayType;
    }

    static {
        type = new BUnionType("", EmailModule.emailModule, 0, false, 0L);
    }
}
