/*
 * Loads the DNS and kill-switch values from Prefs into the form, using backend defaults when none
 * are saved. All button work goes to DnsButtonListener, whose second argument picks the role: 0
 * for the switch, 1 for reset, 2 for save, 3 for close.
 */
package app.home;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.farannvp.masterpro.org.R;

import app.actions.ActionClickListener;
import app.config.ServerConfig;
import app.host.ActivityHost;
import app.settings.Prefs;

/** Custom DNS servers, the kill switch, and the way to the logs. */
public class SettingsFragment extends Fragment {

    public View rootView;
    public ActivityHost host;
    public EditText firstDnsView, secondDnsView;
    public CompoundButton killSwitchView;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        host = (ActivityHost) requireActivity();
        firstDnsView = rootView.findViewById(R.id.fs_et_first_dns);
        secondDnsView = rootView.findViewById(R.id.fs_et_second_dns);
        killSwitchView = rootView.findViewById(R.id.fs_sw_kill_switch);

        firstDnsView.setFilters(new InputFilter[]{new IpAddressFilter()});
        secondDnsView.setFilters(new InputFilter[]{new IpAddressFilter()});
        // Saved addresses win; otherwise the backend's defaults are shown.
        firstDnsView.setText(Prefs.getString("FirstCustomDNS", defaultDns("default_first_dns", "8.8.8.8")));
        secondDnsView.setText(Prefs.getString("SecondCustomDNS", defaultDns("default_second_dns", "1.1.1.1")));
        // The switch state is stored as a string. Only "true" shows it on; any other value, or no
        // value, shows it off.
        killSwitchView.setChecked(Prefs.getString("KillSwitch", "false").equals("true"));

        // The listener runs after the switch has toggled, so it stores the new state.
        killSwitchView.setOnClickListener(new DnsButtonListener(this, 0));
        rootView.findViewById(R.id.fs_btn_reset).setOnClickListener(new DnsButtonListener(this, 1));
        rootView.findViewById(R.id.fs_btn_save).setOnClickListener(new DnsButtonListener(this, 2));
        rootView.findViewById(R.id.fs_iv_close).setOnClickListener(new DnsButtonListener(this, 3));
        // The logs button goes through ActionClickListener kind 10 instead of DnsButtonListener.
        rootView.findViewById(R.id.fs_btn_logs).setOnClickListener(new ActionClickListener(10, this));
        return rootView;
    }

    /** A DNS default from the backend's "server_setting_details", or fallback when it has none. */
    public static String defaultDns(String key, String fallback) {
        try {
            return ServerConfig.settings.getJSONObject("server_setting_details").getString(key);
        } catch (Exception e) {
            return fallback;
        }
    }
}
