/*
 * Runs the module's generated lifecycle functions through the function_calls creator in init,
 * start, execute order, then the stop function named as given. It also checks two default-value
 * functions, 465 for the SMTP port and INBOX for the POP receive folder.
 */
package ballerina.email._2;

import ballerina.email._2.creators.function_calls;

import org.junit.jupiter.api.Test;

import static ballerina.email._2.Program.STRAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class ModuleStartTest {

    @Test
    void runtimeStartsTheModuleAndItsDefaultsAnswer() {
        assertNull(function_calls.call(STRAND, "$moduleInit", new Object[0]));
        assertNull(function_calls.call(STRAND, "$moduleStart", new Object[0]));
        assertNull(function_calls.call(STRAND, "$moduleExecute", new Object[0]));
        assertNull(function_calls.call(STRAND, "$gen$&0046&0060stop&0062", new Object[0]));
        // Default-value functions take no arguments, so null is passed, and the int default comes
        // back as a Java long.
        assertEquals(465L, function_calls.call(STRAND, "$SmtpConfiguration_$r$SmtpConfiguration$r$port", null));
        assertEquals("INBOX", function_calls.call(STRAND, "$PopClient_PopClient_receiveMessage_folder", null)
                .toString());
    }
}
