/*
 * Defines the Security union of four single-value finite types, for SslString.value and the three
 * START_TLS constants, and shares one instance of it. The union shell is built at class load. The
 * first get() fills members and original members under the global type-initializing lock, loads
 * annotations, and then sets the ready flag that lets later callers skip locking. Member order is
 * fixed as SSL, never, always, auto.
 */
package ballerina.email._2.constants.union_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email.v2.constants.strings.SslString;
import ballerina.email._2.identifiers.constants.START_TLS_ALWAYS;
import ballerina.email._2.identifiers.constants.START_TLS_AUTO;
import ballerina.email._2.identifiers.constants.START_TLS_NEVER;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;

public class SecurityUnionType {
    public static final BUnionType type;
    private static volatile boolean typeInitialized;
    private static volatile boolean typeInitializing;

    private SecurityUnionType() {

    }

    public static BUnionType get() {
        if (SecurityUnionType.typeInitialized) {
            return SecurityUnionType.type;
        }
        if (SecurityUnionType.typeInitializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK
                .isHeldByCurrentThread()) {
            return SecurityUnionType.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!typeInitialized) {
                typeInitializing = true;
                BUnionType type = SecurityUnionType.type;
                // Both array sizes here must equal the number of members the create methods write;
                // adding a fifth mode means growing both to 5, or the extra store throws
                // ArrayIndexOutOfBoundsException.
                Type[] types = new Type[4];
                createMembers(types);
                type.setMemberTypes(types);
                Type[] originalTypes = new Type[4];
                createOriginalMembers(originalTypes);
                type.setOriginalMemberTypes(originalTypes);
                TypeInitializer.loadTypeAnnotations();
                typeInitialized = true;
                typeInitializing = false;
            }
        } finally {
            // Released in finally, so a failure while building members does not leave the global
            // lock held against the other types.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return SecurityUnionType.type;
    }

    static void createMembers(Type[] types) {
        LinkedHashSet set;
        // The set variable is replaced with a new LinkedHashSet before each member, so each finite
        // type keeps exactly one value rather than sharing one growing set.
        set = new LinkedHashSet();
        set.add(SslString.value);
        types[0] = new BFiniteType("$anonType$SSL$_0", "SSL", set, 6);
        set = new LinkedHashSet();
        set.add(START_TLS_NEVER.value);
        types[1] = new BFiniteType("$anonType$START_TLS_NEVER$_0", "START_TLS_NEVER", set, 6);
        set = new LinkedHashSet();
        set.add(START_TLS_ALWAYS.value);
        types[2] = new BFiniteType("$anonType$START_TLS_ALWAYS$_0", "START_TLS_ALWAYS", set, 6);
        set = new LinkedHashSet();
        set.add(START_TLS_AUTO.value);
        types[3] = new BFiniteType("$anonType$START_TLS_AUTO$_0", "START_TLS_AUTO", set, 6);
    }

    /**
     * Repeats createMembers with new set and finite type objects for the original member array.
     */
    static void createOriginalMembers(Type[] types) {
        LinkedHashSet set;
        set = new LinkedHashSet();
        set.add(SslString.value);
        types[0] = new BFiniteType("$anonType$SSL$_0", "SSL", set, 6);
        set = new LinkedHashSet();
        set.add(START_TLS_NEVER.value);
        types[1] = new BFiniteType("$anonType$START_TLS_NEVER$_0", "START_TLS_NEVER", set, 6);
        set = new LinkedHashSet();
        set.add(START_TLS_ALWAYS.value);
        types[2] = new BFiniteType("$anonType$START_TLS_ALWAYS$_0", "START_TLS_ALWAYS", set, 6);
        set = new LinkedHashSet();
        set.add(START_TLS_AUTO.value);
        types[3] = new BFiniteType("$anonType$START_TLS_AUTO$_0", "START_TLS_AUTO", set, 6);
    }

    static {
        type = new BUnionType("Security", EmailModule.emailModule, 6, false, 8589934625l);
    }
}
