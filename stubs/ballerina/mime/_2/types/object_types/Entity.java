// Stand-in for the Ballerina module ballerina/mime (absent here): only the members the email module calls.
package ballerina.mime._2.types.object_types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BObjectType;

public class Entity {
    private static final BObjectType TYPE = new BObjectType("Entity", new Module("ballerina", "mime", "2", false), 0L);

    private Entity() {
    }

    public static Type get() {
        return TYPE;
    }
}
