/*
 * A listener that polls on a schedule. init builds a connection configuration from the listener
 * config and passes it to pop_listener_endpoint.externalInit. start schedules a $Job with the task
 * scheduler at the configured polling interval, and each run of that job calls poll. stop and
 * close unschedule the job. Methods are reached by name through call, and the fields config and
 * jobId are reached by name through get and set. jobId links internalStart to stop: it is null
 * until a job is scheduled, and stop does nothing while it is null. $init$ must run before start,
 * because internalStart reads the stored config.
 */
package ballerina.email._2.values;

import ballerina.email.v2.constants.modules.TaskModule;
import ballerina.email.v2.constants.strings.ConfigString;
import ballerina.email.v2.constants.strings.ImapString;
import ballerina.email.v2.constants.strings.JobIdString;
import ballerina.email.v2.constants.strings.PollingIntervalString;
import ballerina.email.v2.constants.strings.PortString;
import ballerina.email.v2.constants.strings.SecureSocketString;
import ballerina.email.v2.constants.strings.SecurityString;
import ballerina.email._2.constants.union_types.EmailErrorOrNullUnion;
import ballerina.email._2.constants.union_types.StringOrNullUnion;
import ballerina.email._2.identifiers.global_vars.$td$ImapConfiguration;
import ballerina.email._2.pop_listener_endpoint;
import ballerina.email._2.types.object_types.Job;
import ballerina.task._2.identifiers.global_vars.$scheduleJobRecurByFrequency_endTime;
import ballerina.task._2.identifiers.global_vars.$scheduleJobRecurByFrequency_maxCount;
import ballerina.task._2.identifiers.global_vars.$scheduleJobRecurByFrequency_startTime;
import ballerina.task._2.identifiers.global_vars.$scheduleJobRecurByFrequency_taskPolicy;
import ballerina.task._2.scheduler;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.repository.RepositoryImpl;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.utils.MapUtils;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.ValueCreator;

import java.util.concurrent.locks.ReentrantLock;

public class $ImapListener extends AbstractObjectValue implements BObject {

    /**
     * Holds the listener config exactly as passed to init. internalStart reads the polling
     * interval from it.
     */
    MapValue config;
    /**
     * Holds the scheduler's id for the running job, or null when none has been scheduled.
     */
    Object jobId;

    public Object start(Strand __strand) {
        return this.call(__strand, "internalStart", new Object[] {});
    }

    public Object attach(Strand __strand, BObject emailService, Object name) {
        Object result = null;
        // The service is registered only when name passes the string-or-nil union check; otherwise
        // attach returns null.
        if (TypeChecker.checkIsType(name, StringOrNullUnion.get())) {
            result = this.call(__strand, "register", new Object[] { emailService, name });
        }
        return result;
    }

    public Object detach(Strand __strand, BObject emailService) {
        return null;
    }

    public Object immediateStop(Strand __strand) {
        Object result = null;
        Object openErr = this.call(__strand, "stop", new Object[] {});
        if (openErr == null) {
            // openErr is null on this branch, so the cast yields null. Any other result is
            // returned cast to an error.
            result = TypeChecker.checkCast(openErr, PredefinedTypes.TYPE_NULL);
        } else {
            result = ((ErrorValue)TypeChecker.checkCast(openErr, PredefinedTypes.TYPE_ERROR));
        }
        return result;
    }

    /**
     * Follows the same path as immediateStop: both delegate to stop.
     */
    public Object gracefulStop(Strand __strand) {
        Object result = null;
        Object openErr = this.call(__strand, "stop", new Object[] {});
        if (openErr == null) {
            result = TypeChecker.checkCast(openErr, PredefinedTypes.TYPE_NULL);
        } else {
            result = ((ErrorValue)TypeChecker.checkCast(openErr, PredefinedTypes.TYPE_ERROR));
        }
        return result;
    }

    public Object internalStart(Strand __strand) {
        // Creates a new job bound to this listener. The scheduler calls its execute on every run.
        $Job job = new $Job(Job.get());
        job.call(__strand, "$init$", new Object[] { this });
        MapValueImpl configTemp = (MapValueImpl) this.get(ConfigString.value);
        // The interval comes from the listener config, not from the built configuration, and is
        // converted to a decimal for the scheduler.
        DecimalValue pollingInterval = TypeChecker.anyToDecimal(configTemp.get(PollingIntervalString.value));
        // The omitted arguments of scheduleJobRecurByFrequency take the task module's default values
        long maxCount = TypeChecker.anyToInt($scheduleJobRecurByFrequency_maxCount.value.function.apply(new Object[] {
                __strand, job, pollingInterval }));
        // Each default receives the arguments resolved before it, so maxCount, startTime, endTime
        // and taskPolicy must be computed in this order.
        Object startTime = $scheduleJobRecurByFrequency_startTime.value.function.apply(new Object[] { __strand, job,
                pollingInterval, maxCount });
        Object endTime = $scheduleJobRecurByFrequency_endTime.value.function.apply(new Object[] { __strand, job,
                pollingInterval, maxCount, startTime });
        Object jobId =
            scheduler.scheduleJobRecurByFrequency(__strand, job, pollingInterval, maxCount, startTime, endTime,
                (MapValueImpl) $scheduleJobRecurByFrequency_taskPolicy.value.function.apply(new Object[] { __strand,
                job, pollingInterval, maxCount, startTime, endTime }));
        // A scheduling error is returned and jobId is left unchanged. Otherwise the id is cast to
        // the task module's read-only job id type and stored for stop to use.
        if (jobId instanceof BError) {
            return ((ErrorValue)TypeChecker.checkCast(jobId, PredefinedTypes.TYPE_ERROR));
        } else {
            MapValueImpl jobIdValue = ((MapValueImpl)TypeChecker.checkCast(jobId, ValueCreator.getValueCreator(ValueCreator.getLookupKey(TaskModule.taskModule)).getAnonType(-1375238593, "Package: ballerina/task/2/, TypeName: (ballerina&0047task&00582&0058$anonType$JobId$_0 & readonly), Shape: ballerina/task:2.11.1:(ballerina/task:2:$anonType$JobId$_0 & readonly)")));
            this.set(JobIdString.value, jobIdValue);
            return null;
        }
    }

    public Object stop(Strand __strand) {
        Object jobId = this.get(JobIdString.value);
        // With no job scheduled, stop returns null without calling the scheduler.
        if (jobId != null) {
            Object unscheduleResult =
                scheduler.unscheduleJob(__strand, (MapValueImpl) jobId);
            // An unscheduling error is returned cast to an error value. Nil falls through to the
            // final return of null.
            if (unscheduleResult != null) {
                return ((ErrorValue)TypeChecker.checkCast(unscheduleResult, PredefinedTypes.TYPE_ERROR));
            }
            TypeChecker.checkCast(unscheduleResult, PredefinedTypes.TYPE_NULL);
        }
        return null;
    }

    public Object poll(Strand __strand) {
        return pop_listener_endpoint.poll(__strand, this);
    }

    public Object register(Strand __strand, BObject emailService, Object name) {
        // Only the listener and the service reach the endpoint; the name argument is not passed
        // on.
        pop_listener_endpoint.register(__strand, this, emailService);
        return null;
    }

    public Object close(Strand __strand) {
        Object stopResult = this.call(__strand, "stop", new Object[] {});
        // The stop result must be an email error or nil. An error returns early, so
        // externListenerClose runs only after a successful stop.
        stopResult = TypeChecker.checkCast(stopResult, EmailErrorOrNullUnion.get());
        if (stopResult != null) {
            return ((ErrorValue)TypeChecker.checkCast(stopResult, PredefinedTypes.TYPE_ERROR));
        } else {
            TypeChecker.checkCast(stopResult, PredefinedTypes.TYPE_NULL);
            return pop_listener_endpoint.externListenerClose(__strand, this);
        }
    }

    public Object $init$(Strand __strand, MapValue listenerConfig) {
        // jobId starts as null, set through setOnInitialization, which skips checkFieldUpdate.
        // init is then run by name through call.
        setOnInitialization(JobIdString.value, null);
        return this.call(__strand, "init", new Object[] { listenerConfig });
    }

    public Object init(Strand __strand, MapValue listenerConfig) {
        setOnInitialization(ConfigString.value, listenerConfig);
        // port is read unboxed and security as is. They become the two initial entries of a new
        // ImapConfiguration instance created from its typedesc.
        long port = ((MapValueImpl) listenerConfig).getUnboxedIntValue(PortString.value);
        Object security = ((MapValueImpl) listenerConfig).get(SecurityString.value);
        TypedescValue imapConfigType = $td$ImapConfiguration.v;
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[2];
        entries[0] = new MappingInitialValueEntry.KeyValueEntry(PortString.value, port);
        entries[1] = new MappingInitialValueEntry.KeyValueEntry(SecurityString.value, security);
        Object config = imapConfigType.instantiate(entries);
        Object secureSocketParam = ((MapValueImpl) listenerConfig).get(SecureSocketString.value);
        // secureSocket is added only when the listener config holds a non-null value for it.
        if (secureSocketParam != null) {
            MapUtils.handleMapStore((MapValue) config, SecureSocketString.value, (MapValueImpl) secureSocketParam);
        }
        // Passes the stored listener config, the new configuration and the ImapString constant to
        // externalInit. init returns whatever externalInit returns.
        return pop_listener_endpoint.externalInit(__strand, this, (MapValueImpl) this.get(ConfigString.value), config, ImapString.value);
    }

    public $ImapListener(Type __type) {
        super(__type);
        
    }
    
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        return switch (name) {
            case "attach" -> {
                Object result = attach(strand, (BObject) args[0], args[1]);
                // attach also records the service and its name with RepositoryImpl, whatever
                // attach itself returned.
                RepositoryImpl.addServiceListener(this, (BObject) args[0], args[1]);
                yield result;
            }
            case "detach" -> detach(strand, (BObject) args[0]);
            case "register" -> register(strand, (BObject) args[0], args[1]);
            case "init" -> init(strand, (MapValueImpl) args[0]);
            case "poll" -> poll(strand);
            case "stop" -> stop(strand);
            case "close" -> close(strand);
            case "start" -> start(strand);
            case "gracefulStop" -> gracefulStop(strand);
            case "immediateStop" -> immediateStop(strand);
            case "$init$" -> $init$(strand, (MapValueImpl) args[0]);
            case "internalStart" -> internalStart(strand);
            // An unknown method name throws an ErrorValue.
            default -> throw new ErrorValue(StringUtils.fromString("No such method: " + name));
        };
    }
    
    @Override
    public Object get(BString name) {
        return get(name.getValue());
    }
    
    public Object get(String name) {
        return switch (name) {
            case "config" -> config;
            case "jobId" -> jobId;
            default -> throw new ErrorValue(StringUtils.fromString("No such field: " + name));
        };
    }
    
    @Override
    public void set(BString name, Object value) {
        String fieldName = name.getValue();
        // Only set runs checkFieldUpdate; setOnInitialization writes the field directly.
        checkFieldUpdate(fieldName, value);
        set(fieldName, name, value);
    }
    
    protected void set(String name, BString bName, Object value) {
        switch (name) {
            // config must be a MapValueImpl or the cast throws.
            case "config" -> { this.config = (MapValueImpl) value; return;}
            case "jobId" -> { this.jobId = value; return;}
            default -> throw new ErrorValue(StringUtils.fromString("No such field: " + name));
        }
    }
    
    public void setOnInitialization(BString name, Object value) {
        String fieldName = name.getValue();
        set(fieldName, name, value);
    }
    public ReentrantLock $lock = new ReentrantLock();
}
