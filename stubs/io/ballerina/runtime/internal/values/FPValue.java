// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.FunctionType;

import java.util.function.Function;

public class FPValue {
    public final Function<Object[], Object> function;
    final FunctionType type;

    public FPValue(Function<Object[], Object> function, FunctionType type, String name, boolean isConcurrentSafe) {
        this.function = function;
        this.type = type;
    }
}
