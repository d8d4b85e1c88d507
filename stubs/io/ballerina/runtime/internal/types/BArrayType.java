// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.ArrayValue;

public class BArrayType extends BType {
    private Type elementType;

    public BArrayType(int typeFlags, int size, boolean readonly, boolean hasFillerValue) {
        super("array");
    }

    public BArrayType(Type elementType, int size, boolean readonly, int typeFlags) {
        super(elementType + "[]");
        this.elementType = elementType;
    }

    public void setElementType(Type elementType, int dimensions, boolean elementRO) {
        this.elementType = elementType;
    }

    /**
     * Checks each element here; the runtime instead tests the array's inherent type, not its
     * current contents.
     */
    @Override
    public boolean checkIsType(Object value) {
        if (!(value instanceof ArrayValue)) {
            return false;
        }
        ArrayValue array = (ArrayValue) value;
        for (int i = 0; i < array.size(); i++) {
            if (!((BType) elementType).checkIsType(array.get(i))) {
                return false;
            }
        }
        return true;
    }
}
