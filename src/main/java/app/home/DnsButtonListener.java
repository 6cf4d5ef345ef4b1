/*
 * Click handler for the DNS settings screen, with the action code fixed at construction choosing
 * the control it serves: 0 stores the kill-switch toggle, 1 restores default DNS servers, 2
 * validates and saves the two custom entries, and any other code closes the screen. It reads and
 * writes the owner fragment's views directly, so it may only fire while those views exist.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import com.syrorix.app.MainActivity;

import app.settings.Prefs;
import app.config.ServerConfig;

public class DnsButtonListener implements View.OnClickListener {
    public final int action;
    public final SettingsFragment owner;

    public DnsButtonListener(SettingsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // The checkbox state is stored as the string "true" or "false", not a boolean, so
            // readers of KillSwitch compare strings.
            case 0:
                //kill switch
                Prefs.putString("KillSwitch", owner.killSwitchView.isChecked() ? "true" : "false");
                break;
            case 1:
                //reset to default
                try {
                    // Defaults come from the downloaded server settings JSON; if that object,
                    // either key or the settings themselves are missing, the exception sends
                    // control to the catch, which fills fixed addresses instead. Both paths remove
                    // the two custom keys, so the defaults apply from then on.
                    owner.firstDnsView.setText(
                            ServerConfig.settings.getJSONObject("server_setting_details")
                                    .getString("default_first_dns")
                    );
                    owner.secondDnsView.setText(
                            ServerConfig.settings.getJSONObject("server_setting_details")
                                    .getString("default_second_dns")
                    );
                    Prefs.editor.remove("FirstCustomDNS").apply();
                    Prefs.editor.remove("SecondCustomDNS").apply();
                } catch (Exception e) {
                    owner.firstDnsView.setText("8.8.8.8");
                    owner.secondDnsView.setText("1.1.1.1");
                    Prefs.editor.remove("FirstCustomDNS").apply();
                    Prefs.editor.remove("SecondCustomDNS").apply();
                }
                break;
            case 2:
                //save changes
                boolean valid = Prefs.isValidIp(owner.firstDnsView.getText().toString())
                        && Prefs.isValidIp(owner.secondDnsView.getText().toString());
                // Each address is stored on its own when it passes isValidIp, while valid is true
                // only if both pass; with one good and one bad entry the good one is saved and the
                // toast still reports "not saved".
                if (Prefs.isValidIp(owner.firstDnsView.getText().toString()))
                    Prefs.putString("FirstCustomDNS", owner.firstDnsView.getText().toString());

                if (Prefs.isValidIp(owner.secondDnsView.getText().toString()))
                    Prefs.putString("SecondCustomDNS", owner.secondDnsView.getText().toString());

                Toast.makeText(owner.requireContext(), valid ? "New DNS settings have been saved." : "Invalid DNS address, not saved.", Toast.LENGTH_SHORT).show();
                break;
            // Any other code closes the screen by popping it from the host, which must be a
            // MainActivity for the cast to succeed.
            default:
                //close
                ((MainActivity) owner.host).popFragment();
                break;
        }
    }
}
