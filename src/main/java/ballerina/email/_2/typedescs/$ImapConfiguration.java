/*
 * Describes the ImapConfiguration record type at run time. The no-argument instantiate returns its
 * zero value. The other builds a fresh value object linked to this typedesc and populated from
 * entries.
 */
package ballerina.email._2.typedescs;

import ballerina.email._2.types.record_types.ImapConfiguration;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $ImapConfiguration extends TypedescValueImpl implements  TypedescValue {

    /**
     * Only the two-argument constructor assigns this; the one-argument form leaves it null.
     */
    MapValue annotations;

    public $ImapConfiguration(Type type) {
        super(type);
    }

    public $ImapConfiguration(Type type, MapValue annotations) {
        super(type,annotations);
        this.annotations=annotations;
    }

    public Object instantiate() {
        return ImapConfiguration.get().getZeroValue();
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        ballerina.email._2.values.$ImapConfiguration result=new ballerina.email._2.values.$ImapConfiguration<>(this);
        // The cast is on the array itself, so callers must pass a BMapInitialValueEntry[];
        // otherwise a ClassCastException is raised before any field is set.
        result.populateInitialValues((BMapInitialValueEntry[])initialValues);
        return result;
    }

    /**
     * One shared instance, created when the class is first loaded.
     */
    public static TypedescValue v=new $ImapConfiguration(ImapConfiguration.get());
}
