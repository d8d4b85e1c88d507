/*
 * Describes poll: it takes one listener endpoint, whose type is the listener union, and returns an
 * error or nil. The static block builds the type once when the class first loads.
 */
package ballerina.email._2.constants.function_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.constants.union_types.ListenerUnion;
import ballerina.email._2.constants.union_types.ErrorOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class poll {
    public static FunctionType pollFunction;

    static {
        io.ballerina.runtime.api.Module module = EmailModule.emailModule;
        Parameter[] parameters = new Parameter[1];
        parameters[0] = new Parameter("listenerEndpoint", false, null, ListenerUnion.get());
        // The return type is the general error-or-nil union, not the email-specific one the client
        // functions use.
        pollFunction = new BFunctionType(module, parameters, null,
                ErrorOrNullUnion.get(), 536870944L, "poll");
    }
}
