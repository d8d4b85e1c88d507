// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class BMapType extends BType {
    private final Type constraint;

    public BMapType(Type constraint, boolean readonly) {
        super("map<" + constraint + ">");
        this.constraint = constraint;
    }

    @Override
    public Object getZeroValue() {
        return new MapValueImpl<>(this);
    }

    @Override
    public boolean checkIsType(Object value) {
        return value instanceof MapValueImpl
                && ((MapValueImpl<?, ?>) value).values().stream().allMatch(((BType) constraint)::checkIsType);
    }
}
