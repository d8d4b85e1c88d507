/*
 * Builds a typedesc by handing the email package's OAuth2ClientCredentialsGrantConfig
 * type-reference type to the $ClientCredentialsGrantConfig typedesc class from the oauth2 package,
 * stored in v.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.constants.type_ref_types.OAuth2ClientCredentialsGrantConfig;
import ballerina.oauth2._2.typedescs.$ClientCredentialsGrantConfig;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$OAuth2ClientCredentialsGrantConfig {
    public static TypedescValue v= new $ClientCredentialsGrantConfig(OAuth2ClientCredentialsGrantConfig.get());
    private $td$OAuth2ClientCredentialsGrantConfig() {}
}
