// Stand-in for the Ballerina module ballerina/oauth2 (absent here): only the members the email module calls.
package ballerina.oauth2._2.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class $ClientCredentialsGrantConfig<K, V> extends MapValueImpl<K, V> {
    public $ClientCredentialsGrantConfig(Type type) {
        super(type);
    }
}
