// Stand-in for the UMP consent SDK's JavaScript action handler (R8 names kept).
package t5;

import org.json.JSONObject;

public interface m0_2 {
    /** Handles the action; false when the action is not one this handler knows. */
    boolean c(String action, JSONObject params);
}
