// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.api.values;

public abstract class BError extends RuntimeException {
    protected BError(String message, Throwable cause) {
        super(message, cause);
    }
}
