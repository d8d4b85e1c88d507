// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;

public class BTypeReferenceType extends BType {
    private Type referredType;

    public BTypeReferenceType(String typeName, Module module, int typeFlags, boolean readonly) {
        super(typeName);
    }

    public void setReferredType(Type referredType) {
        this.referredType = referredType;
    }

    // The type behind any chain of type references
    public static Type referred(Type type) {
        while (type instanceof BTypeReferenceType) {
            type = ((BTypeReferenceType) type).referredType;
        }
        return type;
    }

    @Override
    public Object getZeroValue() {
        return ((BType) referredType).getZeroValue();
    }

    @Override
    public boolean checkIsType(Object value) {
        return ((BType) referredType).checkIsType(value);
    }
}
