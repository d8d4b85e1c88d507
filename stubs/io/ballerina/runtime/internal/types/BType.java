// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

public abstract class BType implements Type {
    protected final String typeName;

    protected BType(String typeName) {
        this.typeName = typeName;
    }

    public Object getZeroValue() {
        return null;
    }

    // Whether the value belongs to this type; TypeChecker asks it
    public abstract boolean checkIsType(Object value);

    @Override
    public String toString() {
        return typeName;
    }
}
