/*
 * Holds the shared Module descriptor for organization ballerina, module email, version 2.
 */
package ballerina.email.v2.constants.modules;

import io.ballerina.runtime.api.Module;

public class EmailModule {

    public static Module emailModule = new Module("ballerina", "email", "2", false);

    private EmailModule() {
    }
}
