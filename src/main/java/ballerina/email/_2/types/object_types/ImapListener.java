/*
 * Registers the ImapListener object type with the Ballerina runtime: a plain BObjectType, not a
 * client type, with two fields, two init method signatures taking one ImapListenerConfiguration,
 * and ten methods. As in the client types, the static type object is created empty at class load
 * and completed by get() under TypeInitializer's global lock. getFields supplies the field map and
 * populateAttachedFunctions the method array. The type is marked finished only when
 * TypeInitializer calls loadAnnotations. Job's setup calls get() here, so this type can be built
 * as a nested step of building Job.
 */
package ballerina.email._2.types.object_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.constants.type_ref_types.ImapListenerConfiguration;
import ballerina.email._2.constants.type_ref_types.Service;
import ballerina.email._2.constants.union_types.ErrorOrNullUnion;
import ballerina.email._2.constants.union_types.EmailErrorOrNullUnion;
import ballerina.email._2.constants.union_types.JobIdOrNullUnion;
import ballerina.email._2.constants.union_types.StringArrayOrStringOrNullUnion;
import ballerina.email._2.constants.union_types.StringOrNullUnion;
import ballerina.email._2.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ImapListener {

    /**
     * Never instantiated; all state is static.
     */
    private ImapListener() {
    }

    /**
     * Only loadAnnotations sets this. get() reads it before locking, and volatile makes another
     * thread's write visible to that read.
     */
    private static volatile boolean initialized = false;

    /**
     * Marks that setup has begun and annotations are not yet applied; get() trusts it only when
     * the current thread holds the global lock.
     */
    private static volatile boolean initializing = false;

    /**
     * Created once with a name, module and flag. Unlike the client types it is a plain
     * BObjectType, so setup has no resource methods to set.
     */
    public static final BObjectType type = new BObjectType(
            "ImapListener",
            EmailModule.emailModule,
            268435457
    );

    /**
     * Attaches $annotation_data.value to the type, and only then clears initializing and sets
     * initialized, so callers on the fast path see a type that already carries its annotations.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Returns the shared type, completing it on first need. When Job.get() is mid-setup and calls
     * in here on the same thread, this call locks the global lock again before Job releases it.
     */
    public static BObjectType get() {
        if (initialized) {
            return type;
        } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Same-thread re-entry during this type's own setup gets the partly built object
            // rather than starting setup again.
            return type;
        } else {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Repeated under the lock so a thread that queued behind another's setup does not
                // rebuild the type.
                if (!initialized) {
                    initializing = true;
                    // getFields calls ImapListenerConfiguration.get() and JobIdOrNullUnion.get().
                    // Since initializing is already true, any path from those calls back into this
                    // get() returns early.
                    type.setFields(
                            getFields()
                    );
                    // The two init signatures share one required listenerConfig parameter and an
                    // EmailErrorOrNullUnion return. Only the final flag differs: 9 here and
                    // 536870921 below.
                    type.setGeneratedInitMethod(
                            new BMethodType(
                                    "$init$",
                                    EmailModule.emailModule,
                                    ImapListener.type,
                                    new BFunctionType(
                                            EmailModule.emailModule,
                                            new Parameter[]{
                                                    new Parameter("listenerConfig", false, null,
                                                            ImapListenerConfiguration.get())
                                            },
                                            null,
                                            EmailErrorOrNullUnion.get(),
                                            536870944,
                                            "")
                                    ,
                                    9
                            )
                    );
                    type.setInitMethod(
                            new BMethodType(
                                    "init",
                                    EmailModule.emailModule,
                                    ImapListener.type,
                                    new BFunctionType(
                                            EmailModule.emailModule,
                                            new Parameter[]{
                                                    new Parameter("listenerConfig", false, null,
                                                            ImapListenerConfiguration.get())
                                            },
                                            null,
                                            EmailErrorOrNullUnion.get(),
                                            536870944,
                                            "")
                                    ,
                                    536870921
                            )
                    );
                    // Ten slots for indices 0 to 9 written by populateAttachedFunctions; the
                    // length and the highest index written must change together.
                    BMethodType[] methods = new BMethodType[10];
                    populateAttachedFunctions(methods);
                    type.setMethods(methods);
                    // initialized remains false until TypeInitializer calls loadAnnotations.
                    TypeInitializer.loadTypeAnnotations(ImapListener::loadAnnotations);
                }
            } finally {
                // Unlocked in finally so a failure in any nested get() still releases the global
                // lock.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return type;
        }
    }

    /**
     * Builds the ordered field map; LinkedHashMap keeps config ahead of jobId in insertion order.
     * Both fields carry the same flag value, 274877907968L.
     */
    private static LinkedHashMap<String, Field> getFields() {
        LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
        fields.put(
                "config",
                new BField(
                        ImapListenerConfiguration.get(),
                        "config",
                        274877907968L)
        );
        fields.put(
                "jobId",
                new BField(
                        JobIdOrNullUnion.get(),
                        "jobId",
                        274877907968L)
        );
        // A fresh map on each call; the only caller is the setup block in get().
        return fields;
    }

    /**
     * Writes ten plain BMethodType entries, not remote ones as in the client types, into an array
     * of at least ten slots, naming ImapListener.type directly since this runs mid-setup. The
     * final flag splits them: start, attach, detach, immediateStop, gracefulStop and register use
     * 536870925; internalStart, stop, poll and close use 536870924. attach's name is
     * StringArrayOrStringOrNullUnion, passed true with a named string, while register's name is a
     * required StringOrNullUnion. register returns TYPE_NULL, close EmailErrorOrNullUnion, the
     * rest ErrorOrNullUnion.
     */
    public static void populateAttachedFunctions(BMethodType[] types) {
        // method with name "start" and index 0
        types[0] =
                new BMethodType(
                        "start",
                        EmailModule.emailModule,
                        ImapListener.type,
                        new BFunctionType(
                                EmailModule.emailModule,
                                new Parameter[0],
                                null,
                                ErrorOrNullUnion.get(),
                                536870944,
                                "")
                        ,
                        536870925
                );

        // method with name "attach" and index 1
        types[1] =
                new BMethodType(
                        "attach",
                        EmailModule.emailModule,
                        ImapListener.type,
                        new BFunctionType(
                                EmailModule.emailModule,
                                new Parameter[]{
                                        new Parameter("s", false, null, Service.get()),
                                        new Parameter("name", true, "$ImapListener_ImapListener_attach_name",
                                                StringArrayOrStringOrNullUnion.get())
                                },
                                null,
                                ErrorOrNullUnion.get(),
                                536870944,
                                "")
                        ,
                        536870925
                );

        // method with name "detach" and index 2
        types[2] =
                new BMethodType(
                        "detach",
                        EmailModule.emailModule,
                        ImapListener.type,
                        new BFunctionType(
                                EmailModule.emailModule,
                                new Parameter[]{
                                        new Parameter("s", false, null, Service.get())
                                },
                                null,
                                ErrorOrNullUnion.get(),
                                536870944,
                                "")
                        ,
                        536870925
                );

        // method with name "immediateStop" and index 3
        types[3] =
                new BMethodType(
                        "immediateStop",
                        EmailModule.emailModule,
                        ImapListener.type,
                        new BFunctionType(
                                EmailModule.emailModule,
                                new Parameter[0],
                                null,
                                ErrorOrNullUnion.get(),
                                536870944,
                                "")
                        ,
                        536870925
                );

        // method with name "gracefulStop" and index 4
        types[4] =
                new BMethodType(
                        "gracefulStop",
                        EmailModule.emailModule,
                        ImapListener.type,
                        new BFunctionType(
                                EmailModule.emailModule,
                                new Parameter[0],
                                null,
                                ErrorOrNullUnion.get(),
                                536870944,
                                "")
                        ,
                        536870925
                );

        // method with name "internalStart" and index 5
        types[5] =
                new BMethodType(
                        "internalStart",
                        EmailModule.emailModule,
                        ImapListener.type,
                        new BFunctionType(
                                EmailModule.emailModule,
                                new Parameter[0],
                                null,
                                ErrorOrNullUnion.get(),
                                536870944,
                                "")
                        ,
                        536870924
                );

        // method with name "stop" and index 6
        types[6] =
                new BMethodType(
                        "stop",
                        EmailModule.emailModule,
                        ImapListener.type,
                        new BFunctionType(
                                EmailModule.emailModule,
                                new Parameter[0],
                                null,
                                ErrorOrNullUnion.get(),
                                536870944,
                                "")
                        ,
                        536870924
                );

        // method with name "poll" and index 7
        types[7] =
                new BMethodType(
                        "poll",
                        EmailModule.emailModule,
                        ImapListener.type,
                        new BFunctionType(
                                EmailModule.emailModule,
                                new Parameter[0],
                                null,
                                ErrorOrNullUnion.get(),
                                536870944,
                                "")
                        ,
                        536870924
                );

        // method with name "register" and index 8
        types[8] =
                new BMethodType(
                        "register",
                        EmailModule.emailModule,
                        ImapListener.type,
                        new BFunctionType(
                                EmailModule.emailModule,
                                new Parameter[]{
                                        new Parameter("emailService", false, null, Service.get()),
                                        new Parameter("name", false, null, StringOrNullUnion.get())
                                },
                                null,
                                PredefinedTypes.TYPE_NULL,
                                536870944,
                                "")
                        ,
                        536870925
                );

        // method with name "close" and index 9
        types[9] =
                new BMethodType(
                        "close",
                        EmailModule.emailModule,
                        ImapListener.type,
                        new BFunctionType(
                                EmailModule.emailModule,
                                new Parameter[0],
                                null,
                                EmailErrorOrNullUnion.get(),
                                536870944,
                                "")
                        ,
                        536870924
                );
    }


}
