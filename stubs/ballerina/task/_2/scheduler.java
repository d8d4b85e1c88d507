// Stand-in for the Ballerina module ballerina/task (absent here): only the members the email module calls.
package ballerina.task._2;

import ballerina.task._2.constants.type_ref_types.JobId;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class scheduler {
    private static final BString ID = StringUtils.fromString("id");
    private static final AtomicLong NEXT_ID = new AtomicLong();
    private static final Map<Long, ScheduledFuture<?>> JOBS = new ConcurrentHashMap<>();
    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(2, r -> {
        Thread thread = new Thread(r, "task-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    private scheduler() {
    }

    // Runs the job's execute every interval seconds, at most maxCount times when maxCount is positive
    public static Object scheduleJobRecurByFrequency(Strand strand, BObject job, DecimalValue interval, long maxCount,
                                                     Object startTime, Object endTime, MapValueImpl taskPolicy) {
        // startTime, endTime and taskPolicy are ignored here; ballerina/task starts and stops the
        // job at those times and applies the given policy.
        long id = NEXT_ID.incrementAndGet();
        long millis = interval.decimalValue().movePointRight(3).longValue();
        AtomicLong runs = new AtomicLong();
        JOBS.put(id, EXECUTOR.scheduleWithFixedDelay(() -> {
            if (maxCount > 0 && runs.incrementAndGet() >= maxCount) {
                JOBS.remove(id).cancel(false);
            }
            try {
                job.call(strand, "execute");
            } catch (RuntimeException e) {
                System.err.println("level=ERROR module=ballerina/task message=\"job " + id + " failed\" error=\""
                        + e.getMessage() + "\"");
            }
        }, millis, millis, TimeUnit.MILLISECONDS));
        MapValueImpl<BString, Object> jobId = new MapValueImpl<>(JobId.ANON_TYPE);
        jobId.put(ID, id);
        return jobId;
    }

    public static Object unscheduleJob(Strand strand, MapValueImpl jobId) {
        ScheduledFuture<?> future = JOBS.remove((Long) jobId.get(ID));
        if (future != null) {
            future.cancel(false);
        }
        return null;
    }
}
