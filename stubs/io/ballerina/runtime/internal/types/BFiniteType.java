// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.types;

import java.util.Set;

public class BFiniteType extends BType {
    private final Set<Object> valueSpace;

    public BFiniteType(String typeName, String originalName, Set<Object> valueSpace, int typeFlags) {
        super(originalName);
        this.valueSpace = valueSpace;
    }

    @Override
    public boolean checkIsType(Object value) {
        return valueSpace.contains(value);
    }
}
