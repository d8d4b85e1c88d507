/*
 * Same pattern for password grants: the oauth2 package's $PasswordGrantConfig typedesc wraps the
 * OAuth2PasswordGrantConfig type-reference type, and v holds the result.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.constants.type_ref_types.OAuth2PasswordGrantConfig;
import ballerina.oauth2._2.typedescs.$PasswordGrantConfig;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$OAuth2PasswordGrantConfig {
    public static TypedescValue v= new $PasswordGrantConfig(OAuth2PasswordGrantConfig.get());
    private $td$OAuth2PasswordGrantConfig() {}
}
