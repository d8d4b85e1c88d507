/*
 * Builds and caches the runtime client type for sending mail over SMTP. A BClientType instance is
 * created up front, and get fills it once with two fields, a generated initializer and an init
 * method of identical signature, an empty resource list and five attached methods. Both
 * initializers take host, username, password and clientConfig; username and password alone get
 * true and a function name. sendMessage and send are registered as remote methods, while
 * dispatchSend, containsType and putAttachmentToArray are plain methods with another flag value.
 * Building holds the type-initializer lock shared with the other type classes, and the type counts
 * as initialized only once loadAnnotations runs.
 */
package ballerina.email._2.types.object_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.constants.type_ref_types.Message;
import ballerina.email._2.constants.type_ref_types.Options;
import ballerina.email._2.constants.type_ref_types.SmtpConfiguration;
import ballerina.email._2.constants.union_types.ClientOAuth2ProviderOrNullUnion;
import ballerina.email._2.constants.union_types.EmailErrorOrNullUnion;
import ballerina.email._2.constants.union_types.StringOrStringArrayUnionType;
import ballerina.email._2.constants.union_types.StringOrNullUnion;
import ballerina.email._2.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.ResourceMethodType;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BClientType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BRemoteMethodType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class SmtpClient {

    /**
     * Set only by loadAnnotations; volatile so the unlocked test at the start of get sees a write
     * made by another thread.
     */
    private static volatile boolean initialized = false;
    /**
     * Marks the window between the start of a build and loadAnnotations, during which the building
     * thread may be handed the unfinished type.
     */
    private static volatile boolean initializing = false;
    /**
     * Must stay a BClientType, since get casts it to set resource methods and would throw
     * ClassCastException otherwise.
     */
    public static final BObjectType type = new BClientType("SmtpClient", EmailModule.emailModule, 805371905L);

    private SmtpClient() {
    }

    /**
     * Finishes a build by applying annotation data, then flips the flags; it sets initialized
     * regardless of whether get has filled the type.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Fast return when initialized, return of the partly built instance to the thread already
     * building it, then a re-check under the lock because another thread may have finished the
     * build while this one waited.
     */
    public static BObjectType get() {
        if (initialized) {
            return SmtpClient.type;
        }
        // Re-entrant call from the thread that is already initializing this type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return SmtpClient.type;
        }
        BObjectType objectType = SmtpClient.type;
        // Acquiring a lock to handle concurrent type initializations
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Without this re-check, a thread that waited on the lock would overwrite fields and
            // methods of a finished type.
            if (initialized) {
                return SmtpClient.type;
            }
            // Set before the nested get calls below so the re-entrant test can see it.
            initializing = true;
            {
                // Fields
                LinkedHashMap fields = new LinkedHashMap<>();
                // LinkedHashMap keeps insertion order, so the fields stay accessToken then
                // oauth2Provider.
                addFields(fields);
                objectType.setFields(fields);
                // Initializer
                objectType.setGeneratedInitMethod(new BMethodType(
                        "$init$",
                        EmailModule.emailModule,
                        SmtpClient.type,
                        new BFunctionType(
                                EmailModule.emailModule,
                                new Parameter[]{new Parameter(
                                        "host",
                                        false,
                                        null,
                                        PredefinedTypes.TYPE_STRING),
                                        new Parameter(
                                                "username",
                                                true,
                                                "$SmtpClient_SmtpClient_init_username",
                                                StringOrNullUnion.get()),
                                        new Parameter(
                                                "password",
                                                true,
                                                "$SmtpClient_SmtpClient_init_password",
                                                StringOrNullUnion.get()),
                                        new Parameter(
                                                "clientConfig",
                                                false,
                                                null,
                                                SmtpConfiguration.get())},
                                null,
                                EmailErrorOrNullUnion.get(),
                                536870944L,
                                ""
                        ),
                        9L
                ));
                // Init
                objectType.setInitMethod(new BMethodType(
                        "init",
                        EmailModule.emailModule,
                        SmtpClient.type,
                        new BFunctionType(
                                EmailModule.emailModule,
                                new Parameter[]{new Parameter(
                                        "host",
                                        false,
                                        null,
                                        PredefinedTypes.TYPE_STRING),
                                        new Parameter(
                                                "username",
                                                true,
                                                "$SmtpClient_SmtpClient_init_username",
                                                StringOrNullUnion.get()),
                                        new Parameter(
                                                "password",
                                                true,
                                                "$SmtpClient_SmtpClient_init_password",
                                                StringOrNullUnion.get()),
                                        new Parameter(
                                                "clientConfig",
                                                false,
                                                null,
                                                SmtpConfiguration.get())},
                                null,
                                EmailErrorOrNullUnion.get(),
                                536870944L,
                                ""
                        ),
                        536870921L
                ));
                // Resources
                ((BClientType) objectType).setResourceMethods(new ResourceMethodType[0]);
                // Attached functions
                BMethodType[] methods = new BMethodType[5];
                // Size 5 must match the slots m[0] to m[4] that the helper fills; a larger count
                // without a matching slot throws, and a larger array leaves null entries.
                $populateSmtpClient$attachedFunctions0(methods);
                objectType.setMethods(methods);
            }
            // Still under the lock; initialized stays false until loadAnnotations runs, so callers
            // keep taking the locked path until then.
            TypeInitializer.loadTypeAnnotations(SmtpClient::loadAnnotations);
            return SmtpClient.type;
        } finally {
            // Releasing the lock
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    /**
     * Both fields allow nil and share one flag value, which differs from the value on the
     * PopListener fields; the raw map means no compile-time check on stored values.
     */
    private static void addFields(LinkedHashMap fields) {
        fields.put("accessToken", new BField(StringOrNullUnion.get(), "accessToken", 274877907972L));
        fields.put("oauth2Provider", new BField(ClientOAuth2ProviderOrNullUnion.get(), "oauth2Provider", 274877907972L));
    }

    /**
     * The slot order is the order of methods on the type: the two remote methods first, then the
     * three plain ones.
     */
    public static void $populateSmtpClient$attachedFunctions0(BMethodType[] m) {
        // sendMessage takes a whole Message and returns an email error or nil; it carries the same
        // flag value as send.
        m[0] = new BRemoteMethodType("sendMessage",
                EmailModule.emailModule,
                SmtpClient.type,
                new BFunctionType(
                        EmailModule.emailModule,
                        new Parameter[]{
                                new Parameter("email",
                                        false,
                                        null,
                                        Message.get())
                        },
                        null,
                        EmailErrorOrNullUnion.get(),
                        536870944L, ""
                ),
                536903693L
        );
        // send takes the parts separately: to as a string or string array, then subject, from and
        // body as strings, then options; every parameter is false with no function name.
        m[1] = new BRemoteMethodType(
                "send", EmailModule.emailModule,
                SmtpClient.type,
                new BFunctionType(
                        EmailModule.emailModule,
                        new Parameter[]{
                                new Parameter("to",
                                        false, null, StringOrStringArrayUnionType.get()),
                                new Parameter("subject",
                                        false,
                                        null,
                                        PredefinedTypes.TYPE_STRING),
                                new Parameter("from",
                                        false,
                                        null,
                                        PredefinedTypes.TYPE_STRING),
                                new Parameter("body",
                                        false,
                                        null,
                                        PredefinedTypes.TYPE_STRING),
                                new Parameter("options",
                                        false,
                                        null,
                                        Options.get())},
                        null,
                        EmailErrorOrNullUnion.get(),
                        536870944L,
                        ""
                ),
                536903693L
        );
        // Takes the same Message argument and return type as sendMessage, but is a plain method
        // carrying the flag value shared with the other two helpers.
        m[2] = new BMethodType(
                "dispatchSend", EmailModule.emailModule,
                SmtpClient.type,
                new BFunctionType(
                        EmailModule.emailModule,
                        new Parameter[]{
                                new Parameter(
                                        "email",
                                        false,
                                        null,
                                        Message.get())},
                        null,
                        EmailErrorOrNullUnion.get(),
                        536870944L,
                        ""
                ),
                536871948L
        );
        // Returns boolean from a contentType that may be nil and a required typeString.
        m[3] = new BMethodType(
                "containsType",
                EmailModule.emailModule,
                SmtpClient.type,
                new BFunctionType(
                        EmailModule.emailModule,
                        new Parameter[]{
                                new Parameter("contentType",
                                        false,
                                        null,
                                        StringOrNullUnion.get()),
                                new Parameter("typeString",
                                        false,
                                        null,
                                        PredefinedTypes.TYPE_STRING)},
                        null,
                        PredefinedTypes.TYPE_BOOLEAN,
                        536870944L,
                        ""
                ),
                536871948L
        );
        // Takes a Message and has nil as its return type, so it yields no error value.
        m[4] = new BMethodType(
                "putAttachmentToArray", EmailModule.emailModule,
                SmtpClient.type, new BFunctionType(
                EmailModule.emailModule,
                new Parameter[]{
                        new Parameter(
                                "email",
                                false,
                                null,
                                Message.get())},
                null,
                PredefinedTypes.TYPE_NULL,
                536870944L,
                ""
        ),
                536871948L
        );
    }

}
