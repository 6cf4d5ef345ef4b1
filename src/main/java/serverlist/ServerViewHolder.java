/*
 * Caches a server row's views, found by id in the inflated item layout, so the adapter can bind
 * without repeated lookups.
 */
package serverlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.farannvp.masterpro.org.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ServerViewHolder extends RecyclerView.ViewHolder
{
    /**
     * The adapter sets this container's background to mark the selected server and attaches the
     * click listener to it.
     */
    public final LinearLayout serverHolder;

    public final ImageView flagImage;


    public final TextView nameText;

    public final TextView descText;

    /**
     * Besides its text, the adapter uses this view's tag to name the row's latest PingTask, or
     * sets it to null when connected.
     */
    public final TextView pingText;

    public ServerViewHolder(View itemView)
    {
        super(itemView);
        this.serverHolder = itemView.findViewById(R.id.is_server_holder);
        this.flagImage = itemView.findViewById(R.id.is_server_image);
        ImageView signalImage = itemView.findViewById(R.id.is_server_signal);
        nameText = itemView.findViewById(R.id.is_server_name);
        descText = itemView.findViewById(R.id.is_server_desc);
        pingText = itemView.findViewById(R.id.is_server_ping);
        ImageView selectedImage =  itemView.findViewById(R.id.is_server_selected);
    }
}
