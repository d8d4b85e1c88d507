/*
 * Exposes this module's OAuth2ClientCredentialsGrantConfig type reference and attaches this
 * module's annotation data to it. Its referred type is the ClientCredentialsGrantConfig reference
 * taken from the oauth2 module. get() sets the referred type under the global lock and hands
 * loadAnnotations to TypeInitializer.loadTypeAnnotations. The initialized and initializing flags
 * change only in loadAnnotations, so the unlocked fast path in get() stays closed until that
 * callback has run.
 */
package ballerina.email._2.constants.type_ref_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.identifiers.global_vars.$annotation_data;
import ballerina.oauth2._2.constants.type_ref_types.ClientCredentialsGrantConfig;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class OAuth2ClientCredentialsGrantConfig {

    private static volatile boolean initialized;
    private static volatile boolean initializing;
    private static BTypeReferenceType type
            = new BTypeReferenceType("OAuth2ClientCredentialsGrantConfig", EmailModule.emailModule, 6, false);

    private OAuth2ClientCredentialsGrantConfig() {
    }

    public static BTypeReferenceType get() {
        if (initialized) {
            return type;
        }
        // Recursive request from the initializing thread gets the partially built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return type;
            }
            initializing = true;
            type.setReferredType(ClientCredentialsGrantConfig.get());
            TypeInitializer.loadTypeAnnotations(OAuth2ClientCredentialsGrantConfig::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Completes initialization: after it has run, get() returns at its first check without
     * touching the lock.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, type);
        initialized = true;
        initializing = false;
    }
}
