// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.repository;

import io.ballerina.runtime.api.values.BObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RepositoryImpl {
    // The host's record of which services are attached to which listener
    private static final Map<BObject, List<BObject>> SERVICES = new ConcurrentHashMap<>();

    private RepositoryImpl() {
    }

    public static void addServiceListener(BObject listener, BObject service, Object attachPoint) {
        SERVICES.computeIfAbsent(listener, l -> new CopyOnWriteArrayList<>()).add(service);
    }
}
