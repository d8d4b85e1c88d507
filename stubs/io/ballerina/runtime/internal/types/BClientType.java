// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.ResourceMethodType;

public class BClientType extends BObjectType {
    public BClientType(String typeName, Module module, long flags) {
        super(typeName, module, flags);
    }

    public void setResourceMethods(ResourceMethodType[] resourceMethods) {
    }
}
