/*
 * Looks up one of the email module's record types by its exact, case-sensitive name, such as
 * "SmtpConfiguration", and returns it through that record class's own get(). The public method
 * only forwards to the private switch. Any name outside the listed records yields null rather than
 * an exception, so callers must check the result.
 */
package ballerina.email._2.types;

import ballerina.email._2.types.record_types.Attachment;
import ballerina.email._2.types.record_types.ImapConfiguration;
import ballerina.email._2.types.record_types.ImapListenerConfiguration;
import ballerina.email._2.types.record_types.Message;
import ballerina.email._2.types.record_types.Options;
import ballerina.email._2.types.record_types.PopConfiguration;
import ballerina.email._2.types.record_types.PopListenerConfiguration;
import ballerina.email._2.types.record_types.SecureSocket;
import ballerina.email._2.types.record_types.SmtpConfiguration;

import io.ballerina.runtime.api.types.RecordType;

public class record_types_2 {

    public static RecordType getRecordType(String key) {
        return getRecordType0(key);
    }

    /**
     * Each case returns what the matching class's get() returns, so a name maps to the same object
     * that class hands out elsewhere.
     */
    private static RecordType getRecordType0(String key) {
        switch (key) {
            case "Message":
                return Message.get();
            case "Attachment":
                return Attachment.get();
            case "Options":
                return Options.get();
            case "SecureSocket":
                return SecureSocket.get();
            case "SmtpConfiguration":
                return SmtpConfiguration.get();
            case "ImapConfiguration":
                return ImapConfiguration.get();
            case "PopConfiguration":
                return PopConfiguration.get();
            case "ImapListenerConfiguration":
                return ImapListenerConfiguration.get();
            case "PopListenerConfiguration":
                return PopListenerConfiguration.get();
            // Unknown, null-free but unlisted names such as "message" (wrong case) end here and
            // return null.
            default:
                return null;
        }
    }
}
