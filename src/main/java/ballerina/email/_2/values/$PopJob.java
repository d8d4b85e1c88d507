/*
 * A scheduled job that holds one listener. Each execute calls that listener's poll by name and
 * logs any non-null result as an error, with a fixed message. init stores the listener through
 * setOnInitialization, so it must run before execute. $init$ reaches init through call. The single
 * field and all methods are resolved by name, and an unknown name throws an ErrorValue.
 */
package ballerina.email._2.values;

import ballerina.email.v2.constants.strings.PopListenerString;
import ballerina.email.v2.constants.strings.PollErrorMessageString;
import ballerina.log._2.identifiers.global_vars.$printError_stackTrace;
import ballerina.log._2.identifiers.global_vars.$td$KeyValues;
import ballerina.log._2.natives;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

import java.util.concurrent.locks.ReentrantLock;

public class $PopJob
  extends AbstractObjectValue
  implements BObject {
  public ReentrantLock lock = new ReentrantLock();
  /**
   * Set once by init and read back through get on every execute.
   */
  BObject popListener;

  public Object execute(Strand strand) {
    // poll is dispatched through the listener's call, with no arguments.
    Object result = ((BObject)get(PopListenerString.value)).call(strand, "poll", new Object[0]);
    // a non-nil result from poll is an error, which gets logged
    if (result != null) {
      BString message = PollErrorMessageString.value;
      ErrorValue error = (ErrorValue)result;
      // The result is cast to ErrorValue. printError also receives the stack-trace default and an
      // empty key-values map.
      natives.printError(strand, message, error, $printError_stackTrace.v.function.apply(new Object[] { strand, message, error }), (MapValue<BString, Object>)$td$KeyValues.v.instantiate(new BMapInitialValueEntry[0]));
    } 
    return null;
  }

  // Forwards to init through the object's call dispatch
  public Object $init$(Strand strand, BObject popListener) {
    return call(strand, "init", new Object[] { popListener });
  }

  public Object init(Strand strand, BObject popListener) {
    setOnInitialization(PopListenerString.value, popListener);
    return null;
  }

  public $PopJob(Type type) {
    super(type);
  }

  @Override
  public Object call(Strand strand, String funcName, Object... args) {
    switch (funcName) {
      case "execute":
        // The results of execute, init and $init$ are dropped, and call returns null for each.
        execute(strand);
        return null;
      case "init":
        init(strand, (BObject)args[0]);
        return null;
      case "$init$":
        $init$(strand, (BObject)args[0]);
        return null;
    } 
    throw new ErrorValue(StringUtils.fromString("No such method: " + funcName));
  }

  @Override
  public Object get(BString fieldName) {
    String name = fieldName.getValue();
    return get(name);
  }

  public Object get(String fieldName) {
    switch (fieldName) {
      case "popListener":
        return this.popListener;
    } 
    throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
  }

  @Override
  public void set(BString fieldName, Object value) {
    String name = fieldName.getValue();
    // checkFieldUpdate guards only set; setOnInitialization writes the field directly.
    checkFieldUpdate(name, value);
    set(name, fieldName, value);
  }

  protected void set(String name, BString fieldName, Object value) {
    switch (name) {
      case "popListener":
        this.popListener = (BObject)value;
        return;
    } 
    throw new ErrorValue(StringUtils.fromString("No such field: " + name));
  }

  public void setOnInitialization(BString fieldName, Object value) {
    String name = fieldName.getValue();
    set(name, fieldName, value);
  }
}
