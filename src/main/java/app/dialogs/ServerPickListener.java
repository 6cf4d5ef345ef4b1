/*
 * Implements ServerSelectListener for the servers screen. The owner fragment is used only to reach
 * its MainActivity, so it must still be attached when a server is tapped.
 */
package app.dialogs;

import org.json.JSONObject;

import com.syrorix.app.MainActivity;

import app.core.AppState;
import app.home.ServersFragment;
import app.settings.Prefs;

/**
 * Kind 2: a server picked on the servers screen becomes the selection, is saved as
 * "selected_server", and the screen goes back; the home screen shows it when it resumes.
 */
public final class ServerPickListener implements ServerSelectListener {
    public final int kind;
    public final ServersFragment owner;

    public ServerPickListener(int kind, ServersFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onServerSelected(JSONObject server) {
        AppState.config = server;
        // Saves the whole JSON text. ServiceHelper.apply later finds this server again in a fresh
        // list by its vpn_server_id.
        Prefs.putString("selected_server", server.toString());
        ((MainActivity) owner.requireActivity()).popFragment();
    }
}
