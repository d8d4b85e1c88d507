/*
 * Looks up a module function by its string name and calls the matching static method. It unpacks
 * the positional Object[] arguments with casts to the types each target expects. Calls into the
 * endpoint classes, $generated0, init and $_init all pass through this one switch. Targets that
 * return nothing produce null here, and an unknown name ends in a thrown error value.
 */
package ballerina.email._2.creators;

import ballerina.email._2.$_init;
import ballerina.email._2.functions.$generated0;
import ballerina.email._2.imap_client_endpoint;
import ballerina.email._2.imap_listener_endpoint;
import ballerina.email._2.init;
import ballerina.email._2.pop_client_endpoint;
import ballerina.email._2.pop_listener_endpoint;
import ballerina.email._2.smtp_client_endpoint;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class function_calls {
    /**
     * The strand is passed unchanged to every target. args must hold at least as many entries as
     * the chosen case reads, in its exact order and types, or an array index or cast exception is
     * thrown before the target runs.
     */
    public static Object call(Strand strand, String function, Object[] args) {
        switch (function) {
            // Cases like this one pass only the strand, so args is never read for them.
            case "$ImapListenerConfiguration_$r$ImapListenerConfiguration$r$security":
                return $generated0.$ImapListenerConfiguration_$r$ImapListenerConfiguration$r$security(strand);
            case "initSmtpClientEndpoint":
                // Expects five arguments: the client object, then three strings, then a map value
                // last.
                return smtp_client_endpoint.initSmtpClientEndpoint(strand, (BObject) args[0], (BString) args[1], (BString) args[2], (BString) args[3], (MapValueImpl) args[4]);
            case "$ImapClient_ImapClient_receiveMessage_timeout":
                return imap_client_endpoint.$ImapClient_ImapClient_receiveMessage_timeout(strand, (BString) args[0]);
            case "$SmtpConfiguration_$r$SmtpConfiguration$r$security":
                return $generated0.$SmtpConfiguration_$r$SmtpConfiguration$r$security(strand);
            case "$PopConfiguration_$r$PopConfiguration$r$security":
                return $generated0.$PopConfiguration_$r$PopConfiguration$r$security(strand);
            case "$PopListenerConfiguration_$r$PopListenerConfiguration$r$pollingInterval":
                return $generated0.$PopListenerConfiguration_$r$PopListenerConfiguration$r$pollingInterval(strand);
            case "initPopClientEndpoint":
                return pop_client_endpoint.initPopClientEndpoint(strand, (BObject) args[0], (BString) args[1], (BString) args[2], (BString) args[3], (MapValueImpl) args[4]);
            case "externalInit":
                // The first three arguments are passed without casts, so any value reaches the
                // target; only the fourth must be a BString.
                return pop_listener_endpoint.externalInit(strand, args[0], args[1], args[2], (BString) args[3]);
            case "$SmtpClient_$init$_username":
                return smtp_client_endpoint.$SmtpClient_$init$_username(strand, (BString) args[0]);
            case "$SecureSocket_$r$SecureSocket$r$verifyHostName":
                return $generated0.$SecureSocket_$r$SecureSocket$r$verifyHostName(strand);
            case "$PopListenerConfiguration_$r$PopListenerConfiguration$r$port":
                return $generated0.$PopListenerConfiguration_$r$PopListenerConfiguration$r$port(strand);
            case "$moduleInit":
                return $_init.$moduleInit(strand);
            case "$moduleStart":
                return $_init.$moduleStart(strand);
            case "imapRead":
                // The third argument goes through TypeChecker.anyToDecimal rather than a cast, so
                // it is converted to a decimal before imapRead receives it.
                return imap_client_endpoint.imapRead(strand, (BObject) args[0], (BString) args[1], TypeChecker.anyToDecimal(args[2]));
            case "$SmtpClient_SmtpClient_init_password":
                return smtp_client_endpoint.$SmtpClient_SmtpClient_init_password(strand, (BString) args[0], args[1]);
            case "register":
                // The target returns void, so null stands in as the result of the call.
                pop_listener_endpoint.register(strand, args[0], (BObject) args[1]);
                return null;
            case "imapClose":
                return imap_client_endpoint.imapClose(strand, (BObject) args[0]);
            case "$PopClient_PopClient_receiveMessage_folder":
                return pop_client_endpoint.$PopClient_PopClient_receiveMessage_folder(strand);
            case "$ImapListenerConfiguration_$r$ImapListenerConfiguration$r$port":
                return $generated0.$ImapListenerConfiguration_$r$ImapListenerConfiguration$r$port(strand);
            // The lookup key and the Java method name are spelled differently; a caller must pass
            // the key exactly as written here.
            case "$gen$&0046&0060stop&0062":
                return $_init.$gen$_0046_0060stop_0062_2(strand);
            case "popRead":
                // Same argument layout as imapRead, with the third argument likewise converted to
                // decimal.
                return pop_client_endpoint.popRead(strand, (BObject) args[0], (BString) args[1], TypeChecker.anyToDecimal(args[2]));
            case "initOAuth2SmtpClientEndpoint":
                // Takes four arguments, one string fewer than initSmtpClientEndpoint.
                return smtp_client_endpoint.initOAuth2SmtpClientEndpoint(strand, (BObject) args[0], (BString) args[1], (BString) args[2], (MapValueImpl) args[3]);
            case "$SmtpConfiguration_$r$SmtpConfiguration$r$port":
                return $generated0.$SmtpConfiguration_$r$SmtpConfiguration$r$port(strand);
            case "sendWithOAuth2":
                return smtp_client_endpoint.sendWithOAuth2(strand, (BObject) args[0], (MapValueImpl) args[1], (BString) args[2]);
            case "$PopListenerConfiguration_$r$PopListenerConfiguration$r$security":
                return $generated0.$PopListenerConfiguration_$r$PopListenerConfiguration$r$security(strand);
            // Like register, the init and setModule cases run only for their effects and yield
            // null.
            case "init":
                init.init(strand);
                return null;
            case "poll":
                // The listener argument is forwarded uncast, as in the other pop_listener_endpoint
                // cases.
                return pop_listener_endpoint.poll(strand, args[0]);
            case "send":
                return smtp_client_endpoint.send(strand, (BObject) args[0], (MapValueImpl) args[1]);
            case "$ImapClient_ImapClient_receiveMessage_folder":
                return imap_client_endpoint.$ImapClient_ImapClient_receiveMessage_folder(strand);
            case "$SmtpClient_$init$_password":
                return smtp_client_endpoint.$SmtpClient_$init$_password(strand, (BString) args[0], args[1]);
            case "$ImapConfiguration_$r$ImapConfiguration$r$port":
                return $generated0.$ImapConfiguration_$r$ImapConfiguration$r$port(strand);
            case "$moduleExecute":
                return $_init.$moduleExecute(strand);
            case "setModule":
                init.setModule(strand);
                return null;
            case "popClose":
                return pop_client_endpoint.popClose(strand, (BObject) args[0]);
            case "$gen$&0046&0060start&0062":
                return $_init.$gen$_0046_0060start_0062_2(strand);
            case "initImapClientEndpoint":
                return imap_client_endpoint.initImapClientEndpoint(strand, (BObject) args[0], (BString) args[1], (BString) args[2], (BString) args[3], (MapValueImpl) args[4]);
            case "$ImapListener_ImapListener_attach_name":
                return imap_listener_endpoint.$ImapListener_ImapListener_attach_name(strand, (BObject) args[0]);
            case "externListenerClose":
                return pop_listener_endpoint.externListenerClose(strand, args[0]);
            case "initNoAuthSmtpClientEndpoint":
                return smtp_client_endpoint.initNoAuthSmtpClientEndpoint(strand, (BObject) args[0], (BString) args[1], (MapValueImpl) args[2]);
            case "$PopConfiguration_$r$PopConfiguration$r$port":
                return $generated0.$PopConfiguration_$r$PopConfiguration$r$port(strand);
            case "$$anonType$protocol$SecureSocket$_0_$r$$anonType$protocol$SecureSocket$_0$r$versions":
                return $generated0.$$anonType$protocol$SecureSocket$_0_$r$$anonType$protocol$SecureSocket$_0$r$versions(strand);
            case "$ImapListenerConfiguration_$r$ImapListenerConfiguration$r$pollingInterval":
                return $generated0.$ImapListenerConfiguration_$r$ImapListenerConfiguration$r$pollingInterval(strand);
            case "$ImapConfiguration_$r$ImapConfiguration$r$security":
                return $generated0.$ImapConfiguration_$r$ImapConfiguration$r$security(strand);
            case "$PopListener_PopListener_attach_name":
                return pop_listener_endpoint.$PopListener_PopListener_attach_name(strand, (BObject) args[0]);
            case "$gen$&0046&0060init&0062":
                return $_init.$gen$_0046_0060init_0062_2(strand);
            case "$SmtpClient_SmtpClient_init_username":
                return smtp_client_endpoint.$SmtpClient_SmtpClient_init_username(strand, (BString) args[0]);
            case "$PopClient_PopClient_receiveMessage_timeout":
                return pop_client_endpoint.$PopClient_PopClient_receiveMessage_timeout(strand, (BString) args[0]);
        }
        // Reached for any name with no case; for example, "foo" throws an ErrorValue reading "No
        // such function: foo".
        throw new ErrorValue(StringUtils.fromString(new StringBuilder("No such function: ").append(function).toString()));
    }
}
