/*
 * Registers the ImapClient object type with the Ballerina runtime as a BClientType. get() fills it
 * in on first use rather than at class load: an empty field map, two init method signatures and
 * two remote methods. The static type object exists from the start, so other type classes can
 * refer to it while it is still empty. get() does the filling once under TypeInitializer's global
 * lock, calls populateAttachedFunctions for the method array, then passes loadAnnotations to
 * TypeInitializer; only that callback marks the type finished.
 */
package ballerina.email._2.types.object_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.constants.type_ref_types.ImapConfiguration;
import ballerina.email._2.constants.union_types.EmailErrorOrNullUnion;
import ballerina.email._2.constants.union_types.MessageOrErrorOrNullUnion;
import ballerina.email._2.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.ResourceMethodType;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BClientType;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BRemoteMethodType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ImapClient {

    /**
     * Never instantiated; the class only holds static state for one shared type object.
     */
    private ImapClient() {
    }

    /**
     * Turns true only in loadAnnotations. get() reads it before taking the lock, and volatile
     * makes a change from another thread visible to that read.
     */
    private static volatile boolean initialized = false;

    /**
     * True from the start of setup until loadAnnotations runs. Together with the lock-owner check
     * in get(), it lets a nested get() on the building thread return early.
     */
    private static volatile boolean initializing = false;

    /**
     * Built once at class load with just a name, module and flag value, then filled in place. The
     * reference never changes, so it can be handed out before it is complete.
     */
    public static final BObjectType type = new BClientType(
            "ImapClient",
            EmailModule.emailModule,
            805371905
    );

    /**
     * Applies $annotation_data.value to the type before flipping both flags, so the lock-free fast
     * path in get() only opens once annotations are attached.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, type);
        initialized = true;
        initializing = false;
    }

    public static BObjectType get() {
        if (initialized) {
            return type;
        } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        } else {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // Checked again under the lock: a thread that waited while another finished setup
                // skips the block and returns the same object.
                if (!initialized) {
                    // Set before ImapConfiguration.get() and the union get() calls below, so any
                    // re-entry into this method on this thread returns early.
                    initializing = true;
                    type.setFields(
                            new LinkedHashMap<>()
                    );
                    // Both init signatures take the same four required parameters and the same
                    // return type, and differ only in the final flag: 9 here and 536870921 below.
                    // A change to the parameters belongs in both.
                    type.setGeneratedInitMethod(
                            new BMethodType(
                                    "$init$",
                                    EmailModule.emailModule,
                                    ImapClient.type,
                                    new BFunctionType(
                                            EmailModule.emailModule,
                                            new Parameter[]{
                                                    new Parameter("host", false, null,
                                                            PredefinedTypes.TYPE_STRING),
                                                    new Parameter("username", false, null,
                                                            PredefinedTypes.TYPE_STRING),
                                                    new Parameter("password", false, null,
                                                            PredefinedTypes.TYPE_STRING),
                                                    new Parameter("clientConfig", false, null,
                                                            ImapConfiguration.get())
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
                                    ImapClient.type,
                                    new BFunctionType(
                                            EmailModule.emailModule,
                                            new Parameter[]{
                                                    new Parameter("host", false, null,
                                                            PredefinedTypes.TYPE_STRING),
                                                    new Parameter("username", false, null,
                                                            PredefinedTypes.TYPE_STRING),
                                                    new Parameter("password", false, null,
                                                            PredefinedTypes.TYPE_STRING),
                                                    new Parameter("clientConfig", false, null,
                                                            ImapConfiguration.get())
                                            },
                                            null,
                                            EmailErrorOrNullUnion.get(),
                                            536870944,
                                            "")
                                    ,
                                    536870921
                            )
                    );
                    ((BClientType) type).setResourceMethods(
                            new ResourceMethodType[0]
                    );
                    // Resource methods were just set to an empty array, through a cast that holds
                    // because type was built as a BClientType. The length must match the slots
                    // populateAttachedFunctions writes, indices 0 and 1; adding a method without
                    // raising it throws ArrayIndexOutOfBoundsException.
                    BMethodType[] methods = new BMethodType[2];
                    populateAttachedFunctions(methods);
                    type.setMethods(methods);
                    // Annotation loading is passed to TypeInitializer instead of run here, so
                    // initialized stays false until that callback invokes loadAnnotations.
                    TypeInitializer.loadTypeAnnotations(ImapClient::loadAnnotations);
                }
            } finally {
                // In finally so an exception during setup cannot leave the global lock held.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return type;
        }
    }


    /**
     * Writes the two remote method types into the caller's array, which needs length at least 2,
     * in fixed order: receiveMessage at 0, close at 1. Each names ImapClient.type directly instead
     * of calling get(), as it runs in the middle of setup. folder and timeout are the only
     * parameters here passed true with a named string. receiveMessage returns
     * MessageOrErrorOrNullUnion and close returns EmailErrorOrNullUnion.
     */
    public static void populateAttachedFunctions(BMethodType[] types) {
        // method with name "receiveMessage" and index 0
        types[0] =
                new BRemoteMethodType(
                        "receiveMessage",
                        EmailModule.emailModule,
                        ImapClient.type,
                        new BFunctionType(
                                EmailModule.emailModule,
                                new Parameter[]{
                                        new Parameter("folder", true,
                                                "$ImapClient_ImapClient_receiveMessage_folder",
                                                PredefinedTypes.TYPE_STRING),
                                        new Parameter("timeout", true,
                                                "$ImapClient_ImapClient_receiveMessage_timeout",
                                                PredefinedTypes.TYPE_DECIMAL)
                                },
                                null,
                                MessageOrErrorOrNullUnion.get(),
                                536870944,
                                "")
                        ,
                        536903693
                );

        // method with name "close" and index 1
        types[1] =
                new BRemoteMethodType(
                        "close",
                        EmailModule.emailModule,
                        ImapClient.type,
                        new BFunctionType(
                                EmailModule.emailModule,
                                new Parameter[0],
                                null,
                                EmailErrorOrNullUnion.get(),
                                536870944,
                                "")
                        ,
                        536903693
                );
    }


}
