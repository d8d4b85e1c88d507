// Stand-in for the Ballerina module ballerina/mime (absent here): only the members the email module calls.
package ballerina.mime._2.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;

// A MIME entity holding its body as a byte[] value with a content type
public class $Entity extends AbstractObjectValue implements BObject {
    private ArrayValue byteArray = new ArrayValueImpl(new byte[0]);
    private BString contentType = StringUtils.fromString("application/octet-stream");

    public $Entity(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        // Only setByteArray, getByteArray and getContentType answer in this stub. The real mime
        // Entity also has methods such as setText and getText, which this stub rejects with an
        // error.
        switch (name) {
            case "setByteArray":
                byteArray = (ArrayValue) args[0];
                contentType = args.length > 1 ? (BString) args[1] : contentType;
                return null;
            case "getByteArray":
                return byteArray;
            case "getContentType":
                return contentType;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }

    @Override
    public Object get(BString fieldName) {
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }

    @Override
    public void set(BString fieldName, Object value) {
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }
}
