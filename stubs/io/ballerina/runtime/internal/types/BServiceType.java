// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.ResourceMethodType;
import io.ballerina.runtime.api.values.BObject;

public class BServiceType extends BObjectType {
    public BServiceType(String typeName, Module module, long flags) {
        super(typeName, module, flags);
    }

    public void setResourceMethods(ResourceMethodType[] resourceMethods) {
    }

    // A service type is structural: any service object the program writes belongs to it
    @Override
    public boolean checkIsType(Object value) {
        return value instanceof BObject;
    }
}
