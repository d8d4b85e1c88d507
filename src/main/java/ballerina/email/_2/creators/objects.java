/*
 * Builds this module's objects by name for the runtime. createObjectValue forwards to
 * createObjectValue0, which matches the name against seven object types and constructs the
 * matching value with its type descriptor. It then runs that object's $init$ method on the
 * caller's strand with the given arguments. A BError returned by init is thrown, so a caller never
 * receives an object whose init failed. An unknown name ends in an ErrorValue.
 */
package ballerina.email._2.creators;

import ballerina.email._2.types.object_types.ImapClient;
import ballerina.email._2.types.object_types.ImapListener;
import ballerina.email._2.types.object_types.Job;
import ballerina.email._2.types.object_types.PopClient;
import ballerina.email._2.types.object_types.PopJob;
import ballerina.email._2.types.object_types.PopListener;
import ballerina.email._2.types.object_types.SmtpClient;
import ballerina.email._2.values.$ImapClient;
import ballerina.email._2.values.$ImapListener;
import ballerina.email._2.values.$Job;
import ballerina.email._2.values.$PopClient;
import ballerina.email._2.values.$PopJob;
import ballerina.email._2.values.$PopListener;
import ballerina.email._2.values.$SmtpClient;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;

public class objects {
    /**
     * Public entry point that adds nothing over createObjectValue0, so both accept the same names
     * and throw the same errors.
     */
    public static BObject createObjectValue(java.lang.String objectName, Strand strand, Object[] args) {
        return createObjectValue0(objectName, strand, args);
    }

    public static BObject createObjectValue0(java.lang.String objectName, Strand strand, Object[] args) {
        // Names are matched exactly and case-sensitively, so "popjob" falls through to the error
        // below; a null name makes the string switch throw NullPointerException.
        switch(objectName) {
        case "PopJob":
            var PopJob$$ = new $PopJob(PopJob.get());
            // Construction and init are separate steps: the object exists before $init$ runs, and
            // args reach $init$ unchanged.
            var PopJob$initError = PopJob$$.call(strand, "$init$", args);
            // Only a BError result counts as failure; any other return value, including null, is
            // dropped and the new object is returned.
            if (PopJob$initError instanceof BError) throw (BError) PopJob$initError;
            return PopJob$$;
        case "PopListener":
            var PopListener$$ = new $PopListener(PopListener.get());
            var PopListener$initError = PopListener$$.call(strand, "$init$", args);
            if (PopListener$initError instanceof BError) throw (BError) PopListener$initError;
            return PopListener$$;
        case "ImapClient":
            var ImapClient$$ = new $ImapClient(ImapClient.get());
            var ImapClient$initError = ImapClient$$.call(strand, "$init$", args);
            if (ImapClient$initError instanceof BError) throw (BError) ImapClient$initError;
            return ImapClient$$;
        case "PopClient":
            var PopClient$$ = new $PopClient(PopClient.get());
            var PopClient$initError = PopClient$$.call(strand, "$init$", args);
            if (PopClient$initError instanceof BError) throw (BError) PopClient$initError;
            return PopClient$$;
        case "Job":
            var Job$$ = new $Job(Job.get());
            var Job$initError = Job$$.call(strand, "$init$", args);
            if (Job$initError instanceof BError) throw (BError) Job$initError;
            return Job$$;
        case "SmtpClient":
            var SmtpClient$$ = new $SmtpClient(SmtpClient.get());
            var SmtpClient$initError = SmtpClient$$.call(strand, "$init$", args);
            if (SmtpClient$initError instanceof BError) throw (BError) SmtpClient$initError;
            return SmtpClient$$;
        case "ImapListener":
            var ImapListener$$ = new $ImapListener(ImapListener.get());
            var ImapListener$initError = ImapListener$$.call(strand, "$init$", args);
            if (ImapListener$initError instanceof BError) throw (BError) ImapListener$initError;
            return ImapListener$$;
        }
        // Reached only when no case matched, e.g. "Listener" gives the message "No such object:
        // Listener".
        throw new ErrorValue(StringUtils.fromString("No such object: " + objectName));
    }
}
