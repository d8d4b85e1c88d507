// Stand-in for the Ballerina module ballerina/oauth2 (absent here): only the members the email module calls.
package ballerina.oauth2._2.types.object_types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BObjectType;

public class ClientOAuth2Provider {
    public static final Module OAUTH2 = new Module("ballerina", "oauth2", "2", false);
    private static final BObjectType TYPE = new BObjectType("ClientOAuth2Provider", OAUTH2, 0L);

    private ClientOAuth2Provider() {
    }

    public static Type get() {
        return TYPE;
    }
}
