/*
 * Server list screen: a RecyclerView shows ServerConfig.servers through ServerListAdapter, with a
 * ServerPickListener for picks, a SearchWatcher on the search field and a back button handled by
 * ActionClickListener code 8. The static serverSelectListener holds the HomeCallbacks that
 * HomeFragment registers each time its view is built.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.farannvp.masterpro.org.R;

import app.actions.ActionClickListener;
import app.config.ServerConfig;
import app.dialogs.ServerPickListener;
import app.host.ActivityHost;
import app.search.SearchWatcher;
import serverlist.ServerListAdapter;

public class ServersFragment extends Fragment {

    public View rootView;
    public ServerListAdapter serverAdapter;
    public EditText searchView;
    public ActivityHost host;
    public static HomeCallbacks serverSelectListener;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_servers, container, false);
        host = (ActivityHost) requireActivity();
        rootView.findViewById(R.id.servers_iv_back).setOnClickListener(new ActionClickListener(8, this));
        searchView = rootView.findViewById(R.id.servers_et_search);
        RecyclerView recyclerView = rootView.findViewById(R.id.server_recycler_view);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // so it can skip re-measuring itself on each update.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        serverAdapter = new ServerListAdapter(
                requireContext(),
                requireActivity(),
                ServerConfig.servers,
                new ServerPickListener(2, this)
        );
        recyclerView.setAdapter(serverAdapter);
        searchView.addTextChangedListener(new SearchWatcher(1, this));
        return rootView;
    }

    @Override
    public void onStop() {
        // Both the adapter's ping task and its worker may be null, so each is checked before the
        // worker's index is set back to 0 when the screen stops.
        if (serverAdapter.pingTask != null) {
            if (serverAdapter.pingTask.worker != null)
                serverAdapter.pingTask.worker.index = 0;
        }
        super.onStop();
    }
}
