// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;

public class BMethodType {
    final String name;
    final BFunctionType type;
    final long flags;

    public BMethodType(String name, Module module, BObjectType parent, BFunctionType type, long flags) {
        this.name = name;
        this.type = type;
        this.flags = flags;
    }
}
