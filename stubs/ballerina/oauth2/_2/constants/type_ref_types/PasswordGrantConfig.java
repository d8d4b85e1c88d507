// Stand-in for the Ballerina module ballerina/oauth2 (absent here): only the members the email module calls.
package ballerina.oauth2._2.constants.type_ref_types;

import ballerina.oauth2._2.types.object_types.ClientOAuth2Provider;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BRecordType;

public class PasswordGrantConfig {
    private static final BRecordType TYPE = new BRecordType("PasswordGrantConfig", "PasswordGrantConfig", ClientOAuth2Provider.OAUTH2, 0L,
            false, 0);

    private PasswordGrantConfig() {
    }

    public static Type get() {
        return TYPE;
    }
}
