// Stand-in for the Ballerina runtime (the host program, absent here): only the members this module calls.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.types.BType;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;

public class TypeChecker {
    private TypeChecker() {
    }

    public static Object checkCast(Object value, Type type) {
        if (checkIsType(value, type)) {
            return value;
        }
        throw new ErrorValue(StringUtils.fromString("incompatible types: '" + value + "' cannot be cast to '"
                + type + "'"));
    }

    /**
     * Here the test is only the target type stub's own checkIsType, not the runtime's subtype
     * check against the value's type.
     */
    public static boolean checkIsType(Object value, Type type) {
        return ((BType) type).checkIsType(value);
    }

    public static DecimalValue anyToDecimal(Object value) {
        if (value instanceof DecimalValue) {
            return (DecimalValue) value;
        }
        if (value instanceof Long || value instanceof Double) {
            return new DecimalValue(value.toString());
        }
        throw new ErrorValue(StringUtils.fromString("'" + value + "' cannot be converted to 'decimal'"));
    }

    public static long anyToInt(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof DecimalValue || value instanceof Double) {
            return new java.math.BigDecimal(value.toString()).setScale(0, java.math.RoundingMode.HALF_EVEN)
                    .longValueExact();
        }
        throw new ErrorValue(StringUtils.fromString("'" + value + "' cannot be converted to 'int'"));
    }
}
