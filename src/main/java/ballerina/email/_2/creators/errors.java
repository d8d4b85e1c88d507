/*
 * Turns an error type name into a runtime error value. Only the name Error is known, and it is
 * built from the module's Error type with the given message, cause and detail map.
 */
package ballerina.email._2.creators;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ErrorValue;

public class errors {
    public static BError createErrorValue(String name, BString message, BError cause, Object detail) {
        return errors.createErrorValue0(name, message, cause, detail);
    }

    public static BError createErrorValue0(String name, BString message, BError cause, Object detail) {
        switch (name) {
            case "Error":
                return new ErrorValue(ballerina.email._2.constants.type_ref_types.Error.get(), message, cause,
                        (BMap) detail);
        }
        // Any other name, for example Foo, throws an ErrorValue reading "No such error: Foo".
        throw new ErrorValue(StringUtils.fromString(new StringBuilder("No such error: ").append(name).toString()));
    }
}
