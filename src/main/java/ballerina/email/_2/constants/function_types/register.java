/*
 * Describes register: it takes a listener endpoint and an email service, and returns nil with no
 * error in its type. The static block builds the type once on first use of the class.
 */
package ballerina.email._2.constants.function_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.constants.type_ref_types.Service;
import ballerina.email._2.constants.union_types.ListenerUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class register {
    public static FunctionType registerFunction;

    static {
        io.ballerina.runtime.api.Module module = EmailModule.emailModule;
        Parameter[] parameters = new Parameter[2];
        parameters[0] = new Parameter("listenerEndpoint", false, null, ListenerUnion.get());
        parameters[1] = new Parameter("emailService", false, null, Service.get());
        // The return type is plain nil rather than an error union, so this type declares no
        // failure result.
        registerFunction = new BFunctionType(module, parameters, null, PredefinedTypes
                .TYPE_NULL, 536870944L, "register");
    }
}
