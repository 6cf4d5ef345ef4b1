/*
 * Rebuilds the adapter's list from the full ServerConfig.servers on every edit, so deleting
 * characters widens the results again.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

import app.config.ServerConfig;
import app.home.ServersFragment;

/** Kind 1: filters the server list by the typed text, matching the server's title or subtitle. */
public final class SearchWatcher implements TextWatcher {
    public final int kind;
    public final ServersFragment owner;

    public SearchWatcher(int kind, ServersFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed and lower-cased with Locale.ROOT, so matching ignores case and surrounding
        // spaces. An empty query matches every server.
        String query = s.toString().trim().toLowerCase(Locale.ROOT);
        JSONArray all = ServerConfig.servers;
        JSONArray shown = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject server = all.optJSONObject(i);
            if (server == null) continue;
            // Title and subtitle are joined with a space, so a query that runs from the end of one
            // into the start of the other can also match.
            String text = (server.optString("vpn_server_en_title") + " "
                    + server.optString("vpn_server_en_sub_title")).toLowerCase(Locale.ROOT);
            if (text.contains(query)) shown.put(server);
        }
        owner.serverAdapter.servers = shown;
        owner.serverAdapter.notifyDataSetChanged();
    }
}
