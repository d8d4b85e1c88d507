// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal.values;

public interface ArrayValue {
    int size();

    Object get(long index);

    byte[] getBytes();
}
