package app.home;

import android.view.View;
import android.widget.Toast;

import com.syrorix.app.MainActivity;

import app.config.PrefsStore;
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
        // 0 is kill switch, 1 is reset, 2 is save, and any other value closes the screen.
        switch (action) {
            case 0:
                //kill switch
                PrefsStore.putString("KillSwitch", owner.killSwitchView.isChecked() ? "true" : "false");
                break;
            case 1:
                //reset to default
                try {
                    owner.firstDnsView.setText(
                            ServerConfig.settings.getJSONObject("server_setting_details")
                                    .getString("default_first_dns")
                    );
                    owner.secondDnsView.setText(
                            ServerConfig.settings.getJSONObject("server_setting_details")
                                    .getString("default_second_dns")
                    );
                    PrefsStore.editor.remove("FirstCustomDNS").apply();
                    PrefsStore.editor.remove("SecondCustomDNS").apply();
                } catch (Exception e) {
                    owner.firstDnsView.setText("8.8.8.8");
                    owner.secondDnsView.setText("1.1.1.1");
                    PrefsStore.editor.remove("FirstCustomDNS").apply();
                    PrefsStore.editor.remove("SecondCustomDNS").apply();
                }
                break;
            case 2:
                //save changes
                if (PrefsStore.isValidIp(owner.firstDnsView.getText().toString()))
                    PrefsStore.putString("FirstCustomDNS", owner.firstDnsView.getText().toString());

                if (PrefsStore.isValidIp(owner.secondDnsView.getText().toString()))
                    PrefsStore.putString("SecondCustomDNS", owner.secondDnsView.getText().toString());

                Toast.makeText(owner.requireContext(), "New DNS settings have been saved.", Toast.LENGTH_SHORT).show();
                break;
            default:
                //close
                ((MainActivity) owner.host).popFragment();
                break;
        }
    }
}
