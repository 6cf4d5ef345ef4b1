/*
 * Fills each server row from a JSON array, taking title, subtitle and flag from the entry. The row
 * whose vpn_server_id matches AppState.config is highlighted, and a ServerClickListener is
 * attached that reports the entry to the selection listener. While V2Ray is not connected, each
 * bind queues a PingTask for the server's IP. Once connected, the row shows "N/A" instead. Any
 * exception ends the bind early, and every later step for that row is skipped.
 */
package serverlist;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppState;

import com.farannvp.masterpro.org.R;

import d0.i_2;

import app.dialogs.ServerSelectListener;

import java.util.concurrent.Executor;

import n3.PingTask;

import org.json.JSONArray;
import org.json.JSONObject;

import app.v2ray.ConnectionState;
import app.v2ray.ServiceConfig;

import app.images.FlagLoader;

public final class ServerListAdapter extends RecyclerView.Adapter
{
    public final Activity activity;
    public final Context context;
    /**
     * Not final, so the array can be swapped. getItemCount and each listener read it live, so
     * positions must stay valid for the current array.
     */
    public JSONArray servers;
    public final ServerSelectListener listener;
    /**
     * Holds only the most recently queued ping, overwritten on every bind that pings.
     */
    public PingTask pingTask;

    public ServerListAdapter(Context context, FragmentActivity activity, JSONArray servers, ServerSelectListener listener)
    {
        this.context = context;
        this.activity = activity;
        this.servers = servers;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType)
    {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_server, parent, false);
        return new ServerViewHolder(v);
    }

    @Override
    public final int getItemCount()
    {
        return this.servers.length();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final Activity activity = this.activity;
        final ServerViewHolder h = (ServerViewHolder) holder;
        boolean isSelected;
        Exception e;
        boolean isConnected;
        try {
            // A missing key or an unset AppState.config throws here. The recycled row then keeps
            // whatever the previous bind left in it.
            final JSONObject server = this.servers.getJSONObject(position);
            final JSONObject selectedServer = AppState.config;
            isSelected = server.getString("vpn_server_id").equals(selectedServer.getString("vpn_server_id"));
        } catch (Exception bindError) {
            e = bindError;
            return;
        }

        final Context context = this.context;
        TextView nameText = h.nameText;
        final View serverHolder = h.serverHolder;
        String value;
        Exception error;

        try {
            // Both branches set the background, so a recycled row never keeps the previous
            // server's highlight.
            if (isSelected) {
                serverHolder.setBackground(context.getDrawable(R.drawable.bg_item_server_selected));
            } else {
                serverHolder.setBackground(context.getDrawable(R.drawable.bg_item_server));
            }

            nameText.setTextColor(i_2.b(context, R.color.solitude_white));
            nameText.setText(this.servers.getJSONObject(position).getString("vpn_server_en_title"));
            h.descText.setText(this.servers.getJSONObject(position).getString("vpn_server_en_sub_title"));
            value = this.servers.getJSONObject(position).getString("vpn_server_signal");
            int signalHash = value.hashCode();
            if (signalHash != 97) {
                if (signalHash == 98) {
                    value.equals("b");
                }
            } else {
                value.equals("a");
            }

            // The listener captures this position, so a click reports whatever entry sits at that
            // index in servers at click time.
            serverHolder.setOnClickListener( new ServerClickListener(this, position));
            value = this.servers.getJSONObject(position).getString("vpn_server_flag");
            FlagLoader.load(activity, h.flagImage, value);
            // The state is read once per bind, so rows bound before a connection change keep their
            // ping or "N/A" until they are bound again.
            isConnected = ServiceConfig.state == ConnectionState.V2RAY_CONNECTED;
        } catch (Exception bindError) {
            error = bindError;
            return;
        }

        TextView pingText = h.pingText;

        try {
            if (!isConnected) {
                // The serial executor runs pings one at a time, after other queued AsyncTask work.
                // Every bind queues another ping, and pingTask keeps only the latest. The row's tag
                // names its latest ping, so an older one queued for a recycled row writes nothing.
                Executor serialExecutor = AsyncTask.SERIAL_EXECUTOR;
                String serverIp = this.servers.getJSONObject(position).getString("vpn_server_ip");
                serialExecutor.execute(this.pingTask = new PingTask(serverIp, pingText, activity, context));
                pingText.setTag(this.pingTask);
            } else {
                // Clearing the tag leaves no queued ping named as this row's latest before "N/A"
                // is shown.
                pingText.setTag(null);
                pingText.setText("N/A");
            }

        } catch (Exception ignored) {
        }
    }

}
