// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.api.types;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BType;
import io.ballerina.runtime.internal.values.DecimalValue;

import java.util.function.Predicate;

public class PredefinedTypes {
    public static final Type TYPE_STRING = basic("string", v -> v instanceof BString);
    public static final Type TYPE_NULL = basic("()", v -> v == null);
    public static final Type TYPE_INT = basic("int", v -> v instanceof Long);
    public static final Type TYPE_DECIMAL = basic("decimal", v -> v instanceof DecimalValue);
    public static final Type TYPE_ERROR = basic("error", v -> v instanceof BError);
    public static final Type TYPE_BOOLEAN = basic("boolean", v -> v instanceof Boolean);
    public static final Type TYPE_ANY = basic("any", v -> !(v instanceof BError));

    private PredefinedTypes() {
    }

    private static Type basic(String name, Predicate<Object> test) {
        return new BType(name) {
            @Override
            public boolean checkIsType(Object value) {
                return test.test(value);
            }
        };
    }
}
