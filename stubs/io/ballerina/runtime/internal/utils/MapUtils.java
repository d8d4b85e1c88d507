// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.utils;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;

public class MapUtils {
    private MapUtils() {
    }

    public static void handleMapStore(MapValue mapValue, BString fieldName, Object value) {
        // Plain put; the runtime first checks type and read-only state.
        mapValue.put(fieldName, value);
    }
}
