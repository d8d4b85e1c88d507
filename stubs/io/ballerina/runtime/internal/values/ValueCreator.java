// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BRecordType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// A module's registry of anonymous types, looked up by the hash the compiler gave each one
public class ValueCreator {
    private static final Map<String, ValueCreator> CREATORS = new ConcurrentHashMap<>();
    private final Map<Integer, Type> anonTypes = new ConcurrentHashMap<>();

    public static String getLookupKey(Module module) {
        return module.toString();
    }

    public static ValueCreator getValueCreator(String key) {
        return CREATORS.computeIfAbsent(key, k -> new ValueCreator());
    }

    public Type getAnonType(int hash, String shape) {
        return anonTypes.computeIfAbsent(hash, h -> new BRecordType(shape, shape, null, 0, true, 0));
    }
}
