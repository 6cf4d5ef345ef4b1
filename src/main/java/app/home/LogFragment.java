/*
 * Shows the log screen and provides the shared append helper: appendLog grows a single LOGS
 * preference string, and the fragment displays that string in an editable field whose copy and
 * clear buttons go through LogButtonListener.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.farannvp.masterpro.org.R;

import app.settings.Prefs;

public class LogFragment extends Fragment {

    public View rootView;
    public static final int NO_ACTION = 0;
    public EditText logsView;
    public Button copyButton, clearButton;

    /**
     * Each call rewrites the whole stored string with one line added; status "CONNECTED" and name
     * "DE-1" append "CONNECTED => DE-1\n".
     */
    public static void appendLog(String status, String name) {
        Prefs.putString(
                "LOGS",
                Prefs.getString("LOGS", "") + status + " => " + name + "\n"
        );
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_log, container, false);
        logsView = rootView.findViewById(R.id.et_logs_data);
        copyButton = rootView.findViewById(R.id.btn_copy);
        clearButton = rootView.findViewById(R.id.btn_clear);

        // Filled once at creation, so lines appended while the screen is open appear only after it
        // is rebuilt.
        logsView.setText(Prefs.getString("LOGS", ""));

        clearButton.setOnClickListener(new LogButtonListener(this, 0));
        copyButton.setOnClickListener(new LogButtonListener(this, 1));

        return rootView;
    }
}
