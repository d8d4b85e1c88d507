// Stand-in for the Ballerina module ballerina/task (absent here): only the members the email module calls.
package ballerina.task._2.identifiers.global_vars;

import io.ballerina.runtime.internal.values.FPValue;

// The default of scheduleJobRecurByFrequency's startTime parameter
public class $scheduleJobRecurByFrequency_startTime {

    public static FPValue value = new FPValue(args -> null, null, null, true);

    private $scheduleJobRecurByFrequency_startTime() {
    }
}
