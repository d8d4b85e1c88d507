/*
 * A POP client object. Each of its operations forwards to pop_client_endpoint and passes this
 * object along: init sets up the endpoint from the host, the username, the password and the client
 * config; receiveMessage reads from a folder with a timeout; and close closes it. The client has
 * no fields, so get, set and setOnInitialization throw for every name. call routes method names to
 * these operations and throws for an unknown name.
 */
package ballerina.email._2.values;

import ballerina.email._2.pop_client_endpoint;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.concurrent.locks.ReentrantLock;

public class $PopClient
  extends AbstractObjectValue
  implements BObject {
  public ReentrantLock lock = new ReentrantLock();

  public Object receiveMessage(Strand strand, BString folder, DecimalValue timeout) {
    // The folder and timeout go to popRead unchanged, and its result is returned as is.
    return pop_client_endpoint.popRead(strand, this, folder, timeout);
  }

  public Object close(Strand strand) {
    return pop_client_endpoint.popClose(strand, this);
  }

  // Forwards to init through the object's call dispatch
  public Object $init$(Strand strand, BString host, BString username, BString password, MapValue clientConfig) {
    return call(strand, "init", new Object[] { host, username, password, clientConfig });
  }

  public Object init(Strand strand, BString host, BString username, BString password, MapValue clientConfig) {
    return pop_client_endpoint.initPopClientEndpoint(strand, this, host, username, password, clientConfig);
  }

  public $PopClient(Type type) {
    super(type);
  }

  @Override
  public Object call(Strand strand, String funcName, Object... args) {
    switch (funcName) {
      case "receiveMessage":
        // args[1] goes through anyToDecimal rather than a cast. The string and config arguments
        // are cast directly.
        return receiveMessage(strand, (BString)args[0], TypeChecker.anyToDecimal(args[1]));
      case "init":
        // args[3] must be a MapValueImpl or the cast throws.
        return init(strand, (BString)args[0], (BString)args[1], (BString)args[2], (MapValueImpl)args[3]);
      case "close":
        return close(strand);
      case "$init$":
        return $init$(strand, (BString)args[0], (BString)args[1], (BString)args[2], (MapValueImpl)args[3]);
    } 
    throw new ErrorValue(StringUtils.fromString("No such method: " + funcName));
  }

  @Override
  public Object get(BString fieldName) {
    String name = fieldName.getValue();
    throw new ErrorValue(StringUtils.fromString("No such field: " + name));
  }

  @Override
  public void set(BString fieldName, Object value) {
    String name = fieldName.getValue();
    // checkFieldUpdate runs before the throw, so its checks take effect first.
    checkFieldUpdate(name, value);
    throw new ErrorValue(StringUtils.fromString("No such field: " + name));
  }

  public void setOnInitialization(BString fieldName, Object value) {
    String name = fieldName.getValue();
    throw new ErrorValue(StringUtils.fromString("No such field: " + name));
  }
}
