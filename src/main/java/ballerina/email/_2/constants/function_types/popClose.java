/*
 * Describes popClose: it takes a single POP client and returns an email error or nil. The static
 * block builds the type once, on first use of the class, and stores it in the public field.
 */
package ballerina.email._2.constants.function_types;

import ballerina.email.v2.constants.modules.EmailModule;
import ballerina.email._2.constants.union_types.EmailErrorOrNullUnion;
import ballerina.email._2.types.object_types.PopClient;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class popClose {
    public static FunctionType popCloseFunction;
    static {
        io.ballerina.runtime.api.Module module = EmailModule.emailModule;
        // The client is the only argument.
        Parameter[] parameters = new Parameter[1];
        parameters[0] = new Parameter("clientEndpoint", false, null, PopClient.get());
        popCloseFunction = new BFunctionType(module, parameters, null, EmailErrorOrNullUnion
                .get(), 536870944L, "popClose");
    }
}
