// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.repository;

import io.ballerina.runtime.api.values.BObject;

public class RepositoryImpl {
    private RepositoryImpl() {
    }

    // The host's record of attached services; nothing in this module reads it, so the stand-in keeps none
    public static void addServiceListener(BObject listener, BObject service, Object attachPoint) {
    }
}
