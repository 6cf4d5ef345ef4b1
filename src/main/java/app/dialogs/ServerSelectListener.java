/*
 * Callback contract for a tapped server row, implemented by ServerPickListener.
 */
package app.dialogs;

import org.json.JSONObject;

/** Told which server was tapped in the server list. */
public interface ServerSelectListener {
    void onServerSelected(JSONObject server);
}
