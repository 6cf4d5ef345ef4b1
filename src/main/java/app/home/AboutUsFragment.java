/*
 * Inflates the about layout and fills the version line from Prefs.versionName. It wires the back
 * icon to ActionClickListener kind 8, the same kind the contact screen uses for its back icon.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.farannvp.masterpro.org.R;

import app.actions.ActionClickListener;
import app.settings.Prefs;

/** About the app: its text and the installed version. */
public class AboutUsFragment extends Fragment {

    public View rootView;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        TextView versionView = rootView.findViewById(R.id.fau_tv_version);
        // Until MainActivity records the version, this shows the empty default.
        versionView.setText(requireContext().getString(R.string.about_version, String.valueOf(Prefs.versionName)));
        rootView.findViewById(R.id.fau_iv_back).setOnClickListener(new ActionClickListener(8, this));
        return rootView;
    }
}
