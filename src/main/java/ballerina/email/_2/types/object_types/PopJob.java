/*
 * Registers the PopJob object type with the Ballerina runtime: one field and one init parameter
 * typed by PopListener.get(), plus a single execute method returning nil. get() fills the shared
 * type object once under TypeInitializer's global lock and calls PopListener.get() three times
 * along the way, so any setup that call triggers runs inside PopJob's. Only loadAnnotations,
 * invoked through TypeInitializer, marks the type finished.
 */
package ballerina.email._2.types.object_types;

import ballerina.email.v2.constants.modules.EmailModule;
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

public class PopJob {

    private PopJob() {}

    /**
     * Set only in loadAnnotations; volatile because get() checks it before locking.
     */
    private static volatile boolean initialized = false;

    /**
     * True while setup runs, so a nested get() on the thread holding the global lock returns the
     * type without rebuilding it.
     */
    private static volatile boolean initializing = false;

    /**
     * Created once at class load with name, module and flag, then completed in place by get().
     */
    public static final BObjectType type = new BObjectType(
            "PopJob",
            EmailModule.emailModule,
            268435456
    );

    /**
     * Applies $annotation_data.value before setting the flags, so the fast path only returns an
     * annotated type.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, type);
        initialized = true;
        initializing = false;
    }

    public static BObjectType get() {
        if (initialized) {
            return type;
        }
        else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Re-entry on the building thread gets the partly built object rather than starting
            // setup again.
            return type;
        }
        else {
            // Any nested get() reached through PopListener.get() below runs while this thread
            // holds the lock.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Checked again under the lock so a thread that waited for another's setup does
                // not rebuild.
                if (!initialized) {
                    initializing = true;
                    type.setFields(
                            getFields()
                    );
                    // Both init signatures take one required PopListener and return nil, differing
                    // only in the final flag: 9 here, 536870921 below.
                    type.setGeneratedInitMethod(
                            new BMethodType(
                                    "$init$",
                                    EmailModule.emailModule,
                                    PopJob.type,
                                    new BFunctionType(
                                            EmailModule.emailModule,
                                            new Parameter[]{
                                                    new Parameter("popListener", false, null,
                                                            PopListener.get())
                                            },
                                            null,
                                            PredefinedTypes.TYPE_NULL,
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
                                    PopJob.type,
                                    new BFunctionType(
                                            EmailModule.emailModule,
                                            new Parameter[]{
                                                    new Parameter("popListener", false, null,
                                                            PopListener.get())
                                            },
                                            null,
                                            PredefinedTypes.TYPE_NULL,
                                            536870944,
                                            "")
                                    ,
                                    536870921
                            )
                    );
                    // One slot, for execute at index 0.
                    BMethodType[] methods = new BMethodType[1];
                    populateAttachedFunctions(methods);
                    type.setMethods(methods);
                    TypeInitializer.loadTypeAnnotations(PopJob::loadAnnotations);
                }
            }
            finally {
                // Released in finally so an exception from any nested get() still frees the lock.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return type;
        }
    }

    /**
     * A single-entry ordered map for popListener, with the same field flag, 274877907968L, that
     * Job uses for imapListener.
     */
    private static LinkedHashMap<String, Field> getFields() {
        LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
        fields.put(
                "popListener",
                new BField(
                        PopListener.get(),
                        "popListener",
                        274877907968L)
        );
        return fields;
    }

    /**
     * Fills index 0 with execute, taking no parameters and returning nil, and names PopJob.type
     * directly since it runs during setup.
     */
    public static void populateAttachedFunctions(BMethodType[] types) {
        // method with name "execute" and index 0
        types[0] =
                new BMethodType(
                        "execute",
                        EmailModule.emailModule,
                        PopJob.type,
                        new BFunctionType(
                                EmailModule.emailModule,
                                new Parameter[0],
                                null,
                                PredefinedTypes.TYPE_NULL,
                                536870944,
                                "")
                        ,
                        536870925
                );
    }


}
