/*
 * Holds one shared array type whose elements are the entity-or-attachment union. It is built once,
 * when the class is first loaded.
 */
package ballerina.email._2.constants.array_types;

import ballerina.email._2.constants.union_types.EntityOrAttachmentUnion;

import io.ballerina.runtime.internal.types.BArrayType;

public class EntityOrAttachmentArrayType {

	public static BArrayType arrayType;
    static {
        arrayType = new BArrayType(0, -1, false, false);
        // The element type is set in a second step after construction, so
        // EntityOrAttachmentUnion.get() runs during this static block.
        arrayType.setElementType(EntityOrAttachmentUnion.get(),1, false);
    }

    /**
     * The private constructor blocks instances, and callers read arrayType directly.
     */
    private EntityOrAttachmentArrayType () {
    }
}
