// Stand-in for the Ballerina module ballerina/task (absent here): only the members the email module calls.
package ballerina.task._2.identifiers.global_vars;

import ballerina.task._2.constants.type_ref_types.JobId;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.FPValue;

// The default of scheduleJobRecurByFrequency's taskPolicy parameter
public class $scheduleJobRecurByFrequency_taskPolicy {
    private static final BRecordType TASK_POLICY = new BRecordType("TaskPolicy", "TaskPolicy", JobId.TASK, 0L,
            false, 0);
    /**
     * An empty map, without the errorPolicy and waitingPolicy defaults of task's TaskPolicy.
     */
    public static FPValue value = new FPValue(args -> new MapValueImpl<>(TASK_POLICY), null, null, true);

    private $scheduleJobRecurByFrequency_taskPolicy() {
    }
}
