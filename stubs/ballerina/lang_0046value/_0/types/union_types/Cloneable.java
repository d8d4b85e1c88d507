// Stand-in for the Ballerina lang.value module (absent here): only the member the email module calls.
package ballerina.lang_0046value._0.types.union_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;

// value:Cloneable, the detail type of an error; any value that is not an error here
public class Cloneable {
    private Cloneable() {
    }

    public static Type get() {
        return PredefinedTypes.TYPE_ANY;
    }
}
