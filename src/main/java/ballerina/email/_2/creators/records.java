/*
 * Creates record values by name: createRecordValue forwards to createRecordValue0, which maps
 * twelve names to a MapValue subclass built with that record's type descriptor. Unlike object
 * creation, it runs no init method and needs no strand. Two OAuth2 grant configs are built from
 * oauth2 module value classes but typed with this module's type-reference constants. An unknown
 * name throws an ErrorValue.
 */
package ballerina.email._2.creators;

import ballerina.email._2.constants.type_ref_types.OAuth2ClientCredentialsGrantConfig;
import ballerina.email._2.constants.type_ref_types.OAuth2PasswordGrantConfig;
import ballerina.email._2.types.record_types.$anonType$protocol$SecureSocket$_0;
import ballerina.email._2.types.record_types.Attachment;
import ballerina.email._2.types.record_types.ImapConfiguration;
import ballerina.email._2.types.record_types.ImapListenerConfiguration;
import ballerina.email._2.types.record_types.Message;
import ballerina.email._2.types.record_types.Options;
import ballerina.email._2.types.record_types.PopConfiguration;
import ballerina.email._2.types.record_types.PopListenerConfiguration;
import ballerina.email._2.types.record_types.SecureSocket;
import ballerina.email._2.types.record_types.SmtpConfiguration;
import ballerina.email._2.values.$$anonType$protocol$SecureSocket$_0;
import ballerina.email._2.values.$Attachment;
import ballerina.email._2.values.$ImapConfiguration;
import ballerina.email._2.values.$ImapListenerConfiguration;
import ballerina.email._2.values.$Message;
import ballerina.email._2.values.$Options;
import ballerina.email._2.values.$PopConfiguration;
import ballerina.email._2.values.$PopListenerConfiguration;
import ballerina.email._2.values.$SecureSocket;
import ballerina.email._2.values.$SmtpConfiguration;
import ballerina.oauth2._2.values.$ClientCredentialsGrantConfig;
import ballerina.oauth2._2.values.$PasswordGrantConfig;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

public class records {
 /**
  * Each call returns a new value, so callers never share one record instance.
  */
 private static MapValue<java.lang.String, java.lang.Object> createRecordValue0(java.lang.String recordName) {
        
        switch(recordName) {
        case "OAuth2ClientCredentialsGrantConfig":
            // The raw MapValue cast lets the oauth2 value class satisfy this method's
            // MapValue<String, Object> return type; the descriptor passed in is this module's
            // OAuth2ClientCredentialsGrantConfig reference type.
            return (MapValue) new $ClientCredentialsGrantConfig(OAuth2ClientCredentialsGrantConfig.get());
        case "PopListenerConfiguration":
            return new $PopListenerConfiguration<>(PopListenerConfiguration.get());
        case "ImapListenerConfiguration":
            return new $ImapListenerConfiguration<>(ImapListenerConfiguration.get());
        case "ImapConfiguration":
            return new $ImapConfiguration<>(ImapConfiguration.get());
        case "SmtpConfiguration":
            return new $SmtpConfiguration<>(SmtpConfiguration.get());
        case "SecureSocket":
            return new $SecureSocket<>(SecureSocket.get());
        // The anonymous record has no name of its own, so it is keyed by its full written type
        // text, module and field list included; a lookup must reproduce that text character for
        // character, spaces and separators included.
        case "record {| ballerina/email:2.14.1:Protocol name; string[] versions; |}":
            return new $$anonType$protocol$SecureSocket$_0<>($anonType$protocol$SecureSocket$_0.get());
        case "Options":
            return new $Options<>(Options.get());
        case "Message":
            return new $Message<>(Message.get());
        case "PopConfiguration":
            return new $PopConfiguration<>(PopConfiguration.get());
        case "Attachment":
            return new $Attachment<>(Attachment.get());
        case "OAuth2PasswordGrantConfig":
            // Same raw cast as the client-credentials case, here pairing the oauth2 password grant
            // value class with this module's reference type.
            return (MapValue) new $PasswordGrantConfig(OAuth2PasswordGrantConfig.get());
        }

        // Any unmatched name, e.g. "Foo", gives "No such record: Foo"; a null name never gets here
        // because the switch throws NullPointerException first.
        throw new ErrorValue(StringUtils.fromString("No such record: " + recordName));
    }

    /**
     * Public entry point; behaves exactly like createRecordValue0.
     */
    public static MapValue<java.lang.String, java.lang.Object> createRecordValue(java.lang.String recordName) {
        return createRecordValue0(recordName);
    }
}
