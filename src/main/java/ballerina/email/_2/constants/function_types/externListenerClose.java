/*
 * A shared function type in the email module with one parameter, listenerEndpoint of the listener
 * union type, that returns the email-error-or-null union. It is built once, on class load.
 */
package ballerina.email._2.constants.function_types;

import ballerina.email._2.constants.union_types.EmailErrorOrNullUnion;
import ballerina.email._2.constants.union_types.ListenerUnion;
import ballerina.email.v2.constants.modules.EmailModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class externListenerClose {

	public static FunctionType functionType;
    static {
        // ListenerUnion.get() and EmailErrorOrNullUnion.get() are each called once here, during
        // this class's static setup.
        functionType = new BFunctionType(EmailModule.emailModule, new Parameter[]{new Parameter("listenerEndpoint", false, null, ListenerUnion.get())}, null, EmailErrorOrNullUnion.get(), 536870944L, "externListenerClose");
    }
}
