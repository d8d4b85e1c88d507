/*
 * Every conversion goes through s, so field names and string values reach the runtime as BString
 * values. The record and strings helpers build on s, object hands its arguments to the module's
 * object creator, and every call in the tests runs on the one shared STRAND.
 */
package ballerina.email._2;

import ballerina.email._2.creators.objects;
import ballerina.email._2.creators.records;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;

import java.util.Arrays;

// What a Ballerina program and its runtime do to use the module: values through the creators, calls by name
final class Program {
    /**
     * A single Strand is reused by every creator call and method call in the tests.
     */
    static final Strand STRAND = new Strand();

    private Program() {
    }

    static BString s(String value) {
        return StringUtils.fromString(value);
    }

    /**
     * The array is built with the module's own string[] type, so it can be stored in record fields
     * of that type.
     */
    static ArrayValueImpl strings(String... values) {
        return new ArrayValueImpl(ballerina.email._2.constants.array_types.StringArrayType.arrayType,
                Arrays.stream(values).map(v -> new ListInitialValueEntry.ExpressionEntry(s(v)))
                        .toArray(ListInitialValueEntry[]::new));
    }

    // A record of the module made by its creator, then filled with the fields given as name, value pairs
    static MapValue record(String name, Object... fields) {
        MapValue value = records.createRecordValue(name);
        // The fields arrive as name, value pairs, so an odd trailing name is dropped by the
        // integer division: 5 arguments give 2 entries.
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[fields.length / 2];
        for (int i = 0; i < entries.length; i++) {
            Object field = fields[2 * i + 1];
            // Java Strings become BString and Integers are widened to long, the Java form of a
            // Ballerina int. Records, arrays, objects and null pass through unchanged.
            entries[i] = new MappingInitialValueEntry.KeyValueEntry(s((String) fields[2 * i]),
                    field instanceof String ? s((String) field) : field instanceof Integer ? (long) (int) field : field);
        }
        ((MapValueImpl) value).populateInitialValues(entries);
        return value;
    }

    static BObject object(String name, Object... args) {
        // The arguments are passed as given, and failures in the constructor reach the tests as a
        // thrown BError.
        return objects.createObjectValue(name, STRAND, args);
    }

    static Object get(MapValue value, String field) {
        return value.get(s(field));
    }
}
