/*
 * Reports a clicked server row by reading the entry at its bind-time position from the adapter's
 * array and passing it to the adapter's selection listener.
 */
package serverlist;

import android.view.View;

public final class ServerClickListener implements View.OnClickListener
{
    public final ServerListAdapter adapter;
    public final int position;

    public ServerClickListener(ServerListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        int position = this.position;
        ServerListAdapter adapter = this.adapter;
        // A bad index, a missing object or a null listener throws here, and the click then does
        // nothing.
        try {
            adapter.listener.onServerSelected(adapter.servers.getJSONObject(position));
        } catch (Exception e) {
            // ignored
        }
    }
}
