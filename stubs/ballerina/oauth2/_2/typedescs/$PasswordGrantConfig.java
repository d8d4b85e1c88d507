// Stand-in for the Ballerina module ballerina/oauth2 (absent here): only the members the email module calls.
package ballerina.oauth2._2.typedescs;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $PasswordGrantConfig extends TypedescValueImpl {
    public $PasswordGrantConfig(Type type) {
        super(type);
    }
}
