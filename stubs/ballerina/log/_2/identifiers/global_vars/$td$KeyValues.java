// Stand-in for the Ballerina module ballerina/log (absent here): only the members the email module calls.
package ballerina.log._2.identifiers.global_vars;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $td$KeyValues {
    public static TypedescValue v = new TypedescValueImpl(new BMapType(PredefinedTypes.TYPE_ANY, false));

    private $td$KeyValues() {
    }
}
