// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.internal.values.AbstractObjectValue;

import java.util.Map;

public class BObjectType extends BType {
    private Map<String, Field> fields;
    private BMethodType[] methods;

    public BObjectType(String typeName, Module module, long flags) {
        super(typeName);
    }

    public void setFields(Map<String, Field> fields) {
        this.fields = fields;
    }

    /**
     * Empty here, as are setInitMethod and setTypeIdSet; the runtime's object type records these.
     */
    public void setGeneratedInitMethod(BMethodType initMethod) {
    }

    public void setInitMethod(BMethodType initMethod) {
    }

    public void setMethods(BMethodType[] methods) {
        this.methods = methods;
    }

    public void setTypeIdSet(BTypeIdSet typeIdSet) {
    }

    @Override
    public boolean checkIsType(Object value) {
        return value instanceof AbstractObjectValue && ((AbstractObjectValue) value).getType() == this;
    }
}
