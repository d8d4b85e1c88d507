/*
 * Holds the default folder name as a BString, taken from the shared InboxString constant.
 */
package ballerina.email._2.identifiers.constants;

import ballerina.email.v2.constants.strings.InboxString;

import io.ballerina.runtime.api.values.BString;

public class DEFAULT_FOLDER {
    public static BString value = InboxString.value;

    private DEFAULT_FOLDER() {
    }
}
