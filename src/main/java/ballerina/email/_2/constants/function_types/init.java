/*
 * Holds the function type for init, a function that takes no arguments and returns nil; the field
 * initializer reads EmailModule.emailModule when this class first loads.
 */
package ballerina.email._2.constants.function_types;

import ballerina.email.v2.constants.modules.EmailModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class init {
    /**
     * An empty parameter array gives zero arguments, and its flag value differs from the one the
     * client and listener function types use.
     */
    public static FunctionType initFunction = new BFunctionType(EmailModule.emailModule, new Parameter[0], null,
            PredefinedTypes.TYPE_NULL, 32L, "init");
}
