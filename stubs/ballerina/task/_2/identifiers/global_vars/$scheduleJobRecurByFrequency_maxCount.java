// Stand-in for the Ballerina module ballerina/task (absent here): only the members the email module calls.
package ballerina.task._2.identifiers.global_vars;

import io.ballerina.runtime.internal.values.FPValue;

// The default of scheduleJobRecurByFrequency's maxCount parameter
public class $scheduleJobRecurByFrequency_maxCount {

    public static FPValue value = new FPValue(args -> -1L, null, null, true);

    private $scheduleJobRecurByFrequency_maxCount() {
    }
}
