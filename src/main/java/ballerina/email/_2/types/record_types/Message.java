/*
 * Defines the Message record type with twelve fields and no default-value map: addresses typed by
 * StringOrStringArrayUnionType, several string fields, a map-of-string headers field and an
 * attachments field typed by EntityOrAttachmentOrArrayUnionType. get() builds the field map once
 * under the global type-initializing lock and sets a null rest field. It then passes
 * loadAnnotations to TypeInitializer, which is the only place initialized becomes true.
 */
package ballerina.email._2.types.record_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.constants.union_types.StringOrStringArrayUnionType;
import ballerina.email._2.constants.union_types.EntityOrAttachmentOrArrayUnionType;
import ballerina.email._2.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

/**
 * {@code Message} represents the closed record type.
 */
public class Message {

    private Message() {
    }

    /**
     * Created at class load with 0 as its final constructor argument, and filled in place by
     * get().
     */
    public static final BRecordType type = new BRecordType("Message",
        "Message", EmailModule.emailModule, 1L, true, 0);
    private static volatile boolean initialized;
    /**
     * Raised during the locked setup and cleared by loadAnnotations.
     */
    private static volatile boolean initializing;



    public static BRecordType get() {
        //Check for inVisitedTypes  starts
        if (initialized) {
            return type;
        }
        // Lets this thread receive the unfinished type if one of the union types' get() calls
        // leads back here, instead of rebuilding it.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        //Check for inVisitedTypes  ends

        //Type initialization is not started
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Rechecked under the lock because a waiting thread may find setup already complete.
            if (!initialized) {
                initializing = true;


                //Set fields
                LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
                // addFields calls StringOrStringArrayUnionType.get() four times and
                // EntityOrAttachmentOrArrayUnionType.get() once; initializing is already true by
                // then.
                addFields(fields);
                type.setFields(fields);

                //Set rest field
                type.restFieldType = null;


                //Set annotations
                TypeInitializer.loadTypeAnnotations(Message::loadAnnotations);
            }
        } finally {
            // Unlocked in finally, whatever happens during setup.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return type;
    }

    private static void addFields(LinkedHashMap<String, Field> fields) {
        // to and subject carry one flag value, and every field after them carries a different one.
        // No field has a default, since this type sets no default-value map.
        fields.put("to", new BField(StringOrStringArrayUnionType.get(), "to", 274877907201L));
        fields.put("subject", new BField(PredefinedTypes.TYPE_STRING, "subject", 274877907201L));
        fields.put("from", new BField(PredefinedTypes.TYPE_STRING, "from", 274877911041L));
        fields.put("body", new BField(PredefinedTypes.TYPE_STRING, "body", 274877911041L));
        fields.put("htmlBody", new BField(PredefinedTypes.TYPE_STRING, "htmlBody", 274877911041L));
        fields.put("cc", new BField(StringOrStringArrayUnionType.get(), "cc", 274877911041L));
        fields.put("bcc", new BField(StringOrStringArrayUnionType.get(), "bcc", 274877911041L));
        fields.put("replyTo", new BField(StringOrStringArrayUnionType.get(), "replyTo", 274877911041L));
        fields.put("contentType", new BField(PredefinedTypes.TYPE_STRING, "contentType", 274877911041L));
        // A new map-of-string type object is built each time addFields runs, instead of being
        // taken from a shared constant.
        fields.put("headers", new BField(new BMapType(PredefinedTypes.TYPE_STRING, false), "headers", 274877911041L));
        fields.put("sender", new BField(PredefinedTypes.TYPE_STRING, "sender", 274877911041L));
        // attachments is the only field typed by EntityOrAttachmentOrArrayUnionType.
        fields.put("attachments",
                new BField(EntityOrAttachmentOrArrayUnionType.get(), "attachments", 274877911041L));
    }

    /**
     * Applies annotations, then sets initialized so later get() calls skip the lock.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, type);
        initialized = true;
        initializing = false;
    }
}
