/*
 * Keeps one shared typedesc for the SmtpConfiguration record type, created through the
 * $SmtpConfiguration class when this holder is first loaded.
 */
package ballerina.email._2.identifiers.global_vars;

import ballerina.email._2.typedescs.$SmtpConfiguration;
import ballerina.email._2.types.record_types.SmtpConfiguration;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $td$SmtpConfiguration {

    private $td$SmtpConfiguration () {}
    public static TypedescValue v=new $SmtpConfiguration(SmtpConfiguration.get());
}
