// Stand-in for the Ballerina module ballerina/task (absent here): only the members the email module calls.
package ballerina.task._2.constants.type_ref_types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.values.ValueCreator;

public class JobId {
    public static final Module TASK = new Module("ballerina", "task", "2", false);
    // The readonly anonymous record {| int id; |} that a scheduled job is known by
    public static final Type ANON_TYPE = ValueCreator.getValueCreator(ValueCreator.getLookupKey(TASK))
            .getAnonType(-1375238593, "ballerina/task:2:$anonType$JobId$_0 & readonly");
    private static final BTypeReferenceType TYPE = new BTypeReferenceType("JobId", TASK, 0, true);

    static {
        TYPE.setReferredType(ANON_TYPE);
    }

    private JobId() {
    }

    public static Type get() {
        return TYPE;
    }
}
