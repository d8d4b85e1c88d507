/*
 * A shared function type in the email module with four parameters, listenerEndpoint, config,
 * protocolConfig and protocol, that returns the email-error-or-null union. It is built once, on
 * class load.
 */
package ballerina.email._2.constants.function_types;

import ballerina.email._2.constants.union_types.EmailErrorOrNullUnion;
import ballerina.email._2.constants.union_types.ListenerConfigurationUnion;
import ballerina.email._2.constants.union_types.ConfigurationUnion;
import ballerina.email._2.constants.union_types.ListenerUnion;
import ballerina.email.v2.constants.modules.EmailModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class externalInit {

	public static FunctionType functionType;
    static {
        // The order of the Parameter array is the parameter order, so reordering it changes the
        // signature. Here protocol is a plain string, while the other three parameters use union
        // types resolved during this static setup.
        functionType = new BFunctionType(EmailModule.emailModule, new Parameter[]{new Parameter("listenerEndpoint", false, null, ListenerUnion.get()), new Parameter("config", false, null, ListenerConfigurationUnion.get()), new Parameter("protocolConfig", false, null, ConfigurationUnion.get()), new Parameter("protocol", false, null, PredefinedTypes.TYPE_STRING)}, null, EmailErrorOrNullUnion.get(), 536870944L, "externalInit");
    }
}
