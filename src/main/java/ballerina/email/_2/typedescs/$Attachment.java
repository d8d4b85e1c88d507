/*
 * Describes the Attachment record type at run time. It yields either the type's zero value or a
 * new Attachment value object that is tied to this typedesc and filled from initial entries.
 */
package ballerina.email._2.typedescs;

import ballerina.email._2.types.record_types.Attachment;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $Attachment extends TypedescValueImpl implements  TypedescValue {

    /**
     * Stays null unless the two-argument constructor supplied annotations.
     */
    MapValue annotations;

    public $Attachment(Type type) {
        super(type);
    }

    public $Attachment(Type type, MapValue annotations) {
        super(type,annotations);
        this.annotations=annotations;
    }

    public Object instantiate() {
        return Attachment.get().getZeroValue();
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        ballerina.email._2.values.$Attachment result=new ballerina.email._2.values.$Attachment<>(this);
        // Throws ClassCastException unless the array was created as BMapInitialValueEntry[] or a
        // subtype.
        result.populateInitialValues((BMapInitialValueEntry[])initialValues);
        return result;
    }

    public static TypedescValue v=new $Attachment(Attachment.get());
}
