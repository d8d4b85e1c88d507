/*
 * A shared function type that takes no parameters and returns the error-or-null union, built once
 * on class load.
 */
package ballerina.email._2.constants.function_types;

import ballerina.email._2.constants.union_types.ErrorOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $moduleInit {

	public static FunctionType functionType;
    static {
        // No module is passed here, and the name string matches the class name.
        functionType = new BFunctionType(null, new Parameter[] {}, null, ErrorOrNullUnion.get(), 32L, "$moduleInit");
    }
}
