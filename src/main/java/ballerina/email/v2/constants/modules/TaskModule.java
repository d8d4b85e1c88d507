/*
 * Holds a shared Module descriptor for organization ballerina, module task, version 2, created at
 * class load.
 */
package ballerina.email.v2.constants.modules;

import io.ballerina.runtime.api.Module;

/**
 * Represents the ballerina/task module.
 */
public class TaskModule {

    public static Module taskModule = new Module("ballerina", "task", "2", false);

    private TaskModule() {

    }
}
