/*
 * Starts the module: $moduleInit runs the init function at most once, and $moduleExecute runs
 * init, then runs start only when init returned null. Start and stop do nothing and return null.
 */
package ballerina.email._2;

import io.ballerina.runtime.internal.scheduling.Strand;

// The module's start: init runs the module's init function once; a library has nothing to start or stop
public class $_init {
    private static boolean initialized;

    private $_init() {
    }

    public static synchronized Object $moduleInit(Strand strand) {
        if (initialized) {
            return null;
        }
        // The flag is set before init runs, so a later call returns null without running it again,
        // even if the first init threw.
        initialized = true;
        return $gen$_0046_0060init_0062_2(strand);
    }

    public static Object $moduleStart(Strand strand) {
        return $gen$_0046_0060start_0062_2(strand);
    }

    public static Object $moduleExecute(Strand strand) {
        Object result = $moduleInit(strand);
        return result != null ? result : $moduleStart(strand);
    }

    public static Object $gen$_0046_0060init_0062_2(Strand strand) {
        init.init(strand);
        return null;
    }

    public static Object $gen$_0046_0060start_0062_2(Strand strand) {
        return null;
    }

    public static Object $gen$_0046_0060stop_0062_2(Strand strand) {
        return null;
    }
}
