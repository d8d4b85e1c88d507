/*
 * Builds and caches the runtime object type for the POP listener. A static BObjectType is created
 * up front with only its name, module and flags, and get fills that same instance once. It adds
 * two fields, a generated initializer and an init method that both take listenerConfig, and ten
 * attached methods. Construction runs under the type-initializer lock that the other type classes
 * here also use, then TypeInitializer.loadTypeAnnotations is given loadAnnotations, the only code
 * that marks the type initialized. Callers should go through get, since the type field may still
 * be empty.
 */
package ballerina.email._2.types.object_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.constants.type_ref_types.PopListenerConfiguration;
import ballerina.email._2.constants.union_types.EmailErrorOrNullUnion;
import ballerina.email._2.constants.union_types.ErrorOrNullUnion;
import ballerina.email._2.constants.union_types.JobIdOrNullUnion;
import ballerina.email._2.constants.union_types.StringArrayOrStringOrNullUnion;
import ballerina.email._2.constants.union_types.StringOrNullUnion;
import ballerina.email._2.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class PopListener {

    /**
     * Set only in loadAnnotations; get never sets it, so until annotations are processed every
     * call to get takes the locked path. volatile lets the unlocked test at the top of get see a
     * write made by another thread.
     */
    private static volatile boolean initialized = false;
    /**
     * True from the moment get starts filling the type until loadAnnotations clears it; paired
     * with the lock-holder test so that only the building thread is handed the unfinished type.
     */
    private static volatile boolean initializing = false;
    /**
     * Created eagerly with an empty shape; get mutates this one instance, so any reference taken
     * earlier sees the fields and methods once they are added.
     */
    public static final BObjectType type = new BObjectType("PopListener", EmailModule.emailModule, 268435457L);

    private PopListener() {}

    /**
     * Final step of a build: applies annotation data to the type, then sets the flags so later
     * calls to get return at once. It marks the type initialized whatever state the type is in, so
     * calling it before get would leave an empty type marked ready.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Three tests come before any work: already initialized, re-entry by the thread that is
     * mid-build, and initialized again under the lock, since another thread may have finished the
     * build while this one waited.
     */
    public static BObjectType get() {
        if (initialized) {
            return PopListener.type;
        }
        // Re-entrant call from the thread that is already initializing this type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return PopListener.type;
        }
        BObjectType objectType = PopListener.type;
        // Acquiring a lock to handle concurrent type initializations
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Without this re-check, a thread that waited for the lock would rebuild fields and
            // methods over an already finished type.
            if (initialized) {
                return PopListener.type;
            }
            // Set before any nested get call below so that the re-entrant test above can see it.
            initializing = true;
            {
                // Fields
                LinkedHashMap fields = new LinkedHashMap<>();
                // LinkedHashMap keeps insertion order, so the fields stay config then jobId, the
                // order in which addFields puts them.
                addFields(fields);
                objectType.setFields(fields);
                // Initializer
                objectType.setGeneratedInitMethod(new BMethodType(
                        "$init$",
                        EmailModule.emailModule,
                        PopListener.type,
                        new BFunctionType(
                                EmailModule.emailModule,
                                        new Parameter[]{ new Parameter(
                                        "listenerConfig",
                                        false,
                                        null,
                                        PopListenerConfiguration.get()) },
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
                        PopListener.type,
                        new BFunctionType(
                                EmailModule.emailModule,
                                        new Parameter[]{ new Parameter(
                                        "listenerConfig",
                                        false,
                                        null,
                                        PopListenerConfiguration.get()) },
                                        null,
                                        EmailErrorOrNullUnion.get(),
                                        536870944L,
                                        ""
                                ),
                        536870921L
                        ));
                // Attached functions
                BMethodType[] methods = new BMethodType[10];
                // The length 10 must match the slots the helper fills, m[0] to m[9]. Adding a
                // method without raising it throws ArrayIndexOutOfBoundsException, and extra
                // length would leave null entries in the method list.
                $populatePopListener$attachedFunctions0(methods);
                objectType.setMethods(methods);
            }
            // The lock is still held here, so no other thread enters before annotations load;
            // initialized stays false until loadAnnotations runs.
            TypeInitializer.loadTypeAnnotations(PopListener::loadAnnotations);
            return PopListener.type;
        } finally {
            // Releasing the lock
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    /**
     * Both fields carry the same flag value; the raw map type means nothing checks at compile time
     * what is stored in it.
     */
    private static void addFields(LinkedHashMap fields) {
        fields.put("config", new BField(PopListenerConfiguration.get(), "config", 274877907968L));
        fields.put("jobId", new BField(JobIdOrNullUnion.get(), "jobId", 274877907968L));
    }

    /**
     * start, attach, detach, immediateStop, gracefulStop and register share one flag value, while
     * internalStart, stop, poll and close share another. Each method returns ErrorOrNullUnion
     * except register, which returns nil, and close, which returns EmailErrorOrNullUnion.
     */
    public static void $populatePopListener$attachedFunctions0(BMethodType[] m) {
        m[0] = new BMethodType(
                "start",
                EmailModule.emailModule,
                PopListener.type,
                new BFunctionType(
                        EmailModule.emailModule,
                                new Parameter[]{},
                                null,
                                ErrorOrNullUnion.get(),
                                536870944L,
                                ""
                        ),
                536870925L
                );
        // Service is written out in full because the simple name would resolve to the Service
        // object type class in this package rather than the constants type reference. Unlike s,
        // name is given true and a function name, and it takes a string array, a string or nil.
        m[1] = new BMethodType(
                "attach",
                EmailModule.emailModule,
                PopListener.type,
                new BFunctionType(
                        EmailModule.emailModule,
                                new Parameter[]{ new Parameter(
                                        "s",
                                        false,
                                        null,
                                        ballerina.email._2.constants.type_ref_types.Service.get()), new Parameter(
                                        "name",
                                        true,
                                        "$PopListener_PopListener_attach_name",
                                        StringArrayOrStringOrNullUnion.get()) },
                                        null,
                                        ErrorOrNullUnion.get(),
                                        536870944L,
                                        ""
                                ),
                536870925L
                );
        m[2] = new BMethodType(
                "detach",
                EmailModule.emailModule,
                PopListener.type,
                new BFunctionType(
                        EmailModule.emailModule,
                                new Parameter[]{ new Parameter(
                                        "s",
                                        false,
                                        null,
                                        ballerina.email._2.constants.type_ref_types.Service.get()) },
                                        null,
                                        ErrorOrNullUnion.get(),
                                        536870944L,
                                        ""
                                ),
                536870925L
                );
        m[3] = new BMethodType(
                "immediateStop",
                EmailModule.emailModule,
                PopListener.type,
                new BFunctionType(
                        EmailModule.emailModule,
                                new Parameter[]{},
                                null,
                                ErrorOrNullUnion.get(),
                                536870944L,
                                ""
                        ),
                536870925L
                );
        m[4] = new BMethodType(
                "gracefulStop",
                EmailModule.emailModule,
                PopListener.type,
                new BFunctionType(
                        EmailModule.emailModule,
                                new Parameter[]{},
                                null,
                                ErrorOrNullUnion.get(),
                                536870944L,
                                ""
                        ),
                536870925L
                );
        m[5] = new BMethodType(
                "internalStart",
                EmailModule.emailModule,
                PopListener.type,
                new BFunctionType(
                        EmailModule.emailModule,
                                new Parameter[]{},
                                null,
                                ErrorOrNullUnion.get(),
                                536870944L,
                                ""
                        ),
                536870924L
                );
        m[6] = new BMethodType(
                "stop",
                EmailModule.emailModule,
                PopListener.type,
                new BFunctionType(
                        EmailModule.emailModule,
                                new Parameter[]{},
                                null,
                                ErrorOrNullUnion.get(),
                                536870944L,
                                ""
                        ),
                536870924L
                );
        m[7] = new BMethodType(
                "poll",
                EmailModule.emailModule,
                PopListener.type,
                new BFunctionType(
                        EmailModule.emailModule,
                                new Parameter[]{},
                                null,
                                ErrorOrNullUnion.get(),
                                536870944L,
                                ""
                        ),
                536870924L
                );
        // Unlike attach, register passes name as false with no function name, accepts only string
        // or nil for it, and returns nil rather than an error union.
        m[8] = new BMethodType(
                "register",
                EmailModule.emailModule,
                PopListener.type,
                new BFunctionType(
                        EmailModule.emailModule,
                                new Parameter[]{ new Parameter(
                                        "emailService",
                                        false,
                                        null,
                                        ballerina.email._2.constants.type_ref_types.Service.get()), new Parameter(
                                        "name",
                                        false,
                                        null,
                                        StringOrNullUnion.get()) },
                                        null,
                                        PredefinedTypes.TYPE_NULL,
                                        536870944L,
                                        ""
                                ),
                536870925L
                );
        m[9] = new BMethodType(
                "close",
                EmailModule.emailModule,
                PopListener.type,
                new BFunctionType(
                        EmailModule.emailModule,
                                new Parameter[]{},
                                null,
                                EmailErrorOrNullUnion.get(),
                                536870944L,
                                ""
                        ),
                536870924L
                );
    }

}
