// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.ErrorValue;

public class BErrorType extends BType {
    public BErrorType(String typeName, Module module) {
        super(typeName);
    }

    public void setDetailType(Type detailType) {
    }

    public void setTypeIdSet(BTypeIdSet typeIdSet) {
    }

    @Override
    public boolean checkIsType(Object value) {
        return value instanceof ErrorValue && BTypeReferenceType.referred(((ErrorValue) value).getType()) == this;
    }
}
