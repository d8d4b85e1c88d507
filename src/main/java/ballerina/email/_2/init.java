package ballerina.email._2;

import ballerina.email.v2.constants.modules.EmailModule;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.internal.scheduling.Strand;

// The module's init function and the extern it calls
public class init {
    private static volatile Module module;

    private init() {
    }

    public static void init(Strand strand) {
        setModule(strand);
    }

    // Keeps the module that the module's functions belong to
    public static void setModule(Strand strand) {
        module = EmailModule.emailModule;
    }
}
