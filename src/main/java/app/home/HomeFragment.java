/*
 * Main VPN screen: it wires the drawer, toolbar and connect controls to listeners chosen by
 * integer codes, mirrors the service state from ServiceConfig into the connect button, shows the
 * selected server and runs the connect flow. connect sets the button to connecting and then checks
 * the network, notification permission on Android 13+ and VPN consent before decoding the server
 * config and starting VpnController with a list of bypassed apps. setButtonState writes a static
 * code at once and applies it to the views later through a StateTask on the UI thread. A
 * VpnReceiver given this fragment is registered for V2RAY_CONNECTION_INFO broadcasts in
 * onCreateView and unregistered in onDestroyView, and native ad objects are destroyed both on
 * teardown and before connecting.
 */
package app.home;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.emoji2.text.InterstitialLoader;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syrorix.app.MainActivity;
import com.farannvp.masterpro.org.R;

import app.actions.ActionClickListener;
import app.actions.OpenLinkListener;
import app.ads.AdsManager;
import app.callbacks.ResultCallback;
import app.config.BlockedApps;
import app.settings.Prefs;
import app.config.ServerConfig;
import app.contract.StartActivityContract;
import app.core.AppState;
import app.core.PermissionRequester;
import app.dialogs.DialogHolder;
import app.heartbeat.AdOverlayHelper;
import app.host.ActivityHost;
import app.images.FlagLoader;
import app.permissions.PermissionChecker;
import app.service.ReceiverCompat;
import app.remote.AdConfig;
import app.v2ray.ServiceConfig;
import app.tasks.StateTask;
import app.update.UpdateChecker;
import app.vpn.VpnController;
import app.widget.ActionBarToggle;
import app.widget.CompositeHolder;
import app.widget.VpnReceiver;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;
import com.google.android.gms.ads.nativead.NativeAd;

public class HomeFragment extends Fragment {

    public TextView statusView, serverNameView, timerView, timerEndView;
    public ImageView connectionRingView, statusIconView, serverFlagView, connectionView;
    public View rootView;
    public ActivityHost host;
    public RotateAnimation ringAnimation;
    public AdsManager mainAd;
    public CompositeHolder adHelper;
    public VpnReceiver connectionReceiver;
    /**
     * Static, so each new view creation overwrites it and it stays reachable after the view is
     * gone.
     */
    public static DrawerLayout drawerLayout;
    public JSONObject boostSpeedConfig;
    /**
     * buttonState and connectionState use 100 for disconnected, 101 for connected and 102 for
     * connecting, matching the ServiceConfig.state mapping in onCreateView; being static, they
     * outlive any single fragment instance.
     */
    public static int buttonState = 100;
    public static int connectionState = 100;

    public boolean dialogShown = false;
    public boolean startPending = false;
    public boolean stopPending = false;
    /**
     * Both are set true when the view is built while the service already reports connected;
     * initAds checks connected to skip ad loading.
     */
    public boolean weConnected = false;
    public boolean connected = false;
    /**
     * Set on the first initAds pass so its ad dialog and loaders run at most once per fragment
     * instance.
     */
    public boolean adsLoaded = false;

    public boolean fallbackEnabled = true;

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads AppState.config on every return to the screen, so a config replaced while
        // another screen was open shows up here.
        updateServerInfo();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // The hosting activity must implement ActivityHost, or this cast throws
        // ClassCastException.
        host = (ActivityHost) requireActivity();
        drawerLayout = rootView.findViewById(R.id.drawer_layout);
        ActionBarToggle toggle = new ActionBarToggle(requireActivity(), drawerLayout);

        drawerLayout.addDrawerListener(toggle);
        // Each listener learns which control it serves from its integer code: codes 2 to 9 cover
        // the drawer and toolbar entries here, and codes 0 and 1 are attached further down to the
        // connect button and the server list.
        rootView.findViewById(R.id.fh_ib_drawer).setOnClickListener(new DrawerToggleListener(0));
        rootView.findViewById(R.id.cnl_iv_close).setOnClickListener(new DrawerToggleListener(1));
        rootView.findViewById(R.id.cnl_ll_share)
                .setOnClickListener(new MenuClickListener(this, 2));
        rootView.findViewById(R.id.fh_btn_share)
                .setOnClickListener(new MenuClickListener(this, 3));
        rootView.findViewById(R.id.cnl_ll_rate_us)
                .setOnClickListener(new MenuClickListener(this, 4));
        rootView.findViewById(R.id.cnl_ll_privacy_policies)
                .setOnClickListener(new MenuClickListener(this, 5));
        rootView.findViewById(R.id.cnl_ll_about_us)
                .setOnClickListener(new MenuClickListener(this, 6));
        rootView.findViewById(R.id.cnl_ll_setting)
                .setOnClickListener(new MenuClickListener(this, 7));
        rootView.findViewById(R.id.fh_ib_setting)
                .setOnClickListener(new MenuClickListener(this, 8));
        rootView.findViewById(R.id.cnl_ll_contact_us)
                .setOnClickListener(new MenuClickListener(this, 9));

        boostSpeedConfig = AdConfig.getFlag("boost_speed_ads", false);

        connectionRingView = rootView.findViewById(R.id.fh_iv_connection_ring);
        statusIconView = rootView.findViewById(R.id.fh_iv_status);
        connectionView = rootView.findViewById(R.id.fh_iv_connection);
        serverNameView = rootView.findViewById(R.id.fh_tv_server_name);
        statusView = rootView.findViewById(R.id.fh_tv_status);
        timerView = rootView.findViewById(R.id.fh_tv_timer_normal);
        timerEndView = rootView.findViewById(R.id.fh_tv_timer_end);
        serverFlagView = rootView.findViewById(R.id.fh_iv_server_flag);

        // Pivot is the view's centre (0.5, 0.5 relative to itself) and the turn runs 0 to 359
        // degrees, so each 1300 ms linear pass repeats without a visible jump where 360 and 0
        // meet.
        ringAnimation = new RotateAnimation(
                0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        ringAnimation.setDuration(1300);
        ringAnimation.setRepeatCount(Animation.INFINITE);
        ringAnimation.setInterpolator(new LinearInterpolator());

        // The state enum is matched by its name; any other name leaves the static buttonState as
        // it already was.
        switch (ServiceConfig.state.toString()) {
            case "V2RAY_CONNECTED":
                connected = true;
                weConnected = true;
                connectionState = 101;
                setButtonState(101);
                // Any stored value other than the string "false" selects the alternate connected
                // label.
                if (Prefs.getString("IS_CONNECTION_ON_SUPER", "false").equals("false"))
                    timerEndView.setText(AppState.connectedLabel);
                else
                    timerEndView.setText(AppState.connectedLabelAlt);
                break;
            case "V2RAY_CONNECTING":
                setButtonState(102);
                break;
            case "V2RAY_DISCONNECTED":
                setButtonState(100);
                break;
        }

        connectionView.setOnClickListener(new MenuClickListener(this, 0));

        rootView.findViewById(R.id.fh_ll_servers_list)
                .setOnClickListener(new MenuClickListener(this, 1));

        updateServerInfo();

        // The callback goes into a static slot on ServersFragment, so each newer HomeFragment
        // replaces the previous instance's callback.
        ServersFragment.serverSelectListener = new HomeCallbacks(this, 0);

        adHelper = new CompositeHolder(requireActivity(), 18);

        // MainActivity.nativeAds is dereferenced without a null check here, so it must be set
        // before this view is built.
        AdsManager nativeAds = MainActivity.nativeAds;
        if (nativeAds.enabled) {
            nativeAds.showAd(nativeAds.nativeAd,
                    rootView.findViewById(R.id.fh_native_ads_holder));
        }
        new AdOverlayHelper(requireActivity(), rootView.findViewById(R.id.fh_custom_banner_ads));

        new UpdateChecker(requireContext(), requireActivity());

        // Code 3 selects the receiver's behaviour. API 33 and up registers it through
        // ReceiverCompat and older versions call registerReceiver directly; the matching
        // unregister is in onDestroyView.
        connectionReceiver = new VpnReceiver(3, this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ReceiverCompat.register(requireActivity(), connectionReceiver,
                    new IntentFilter("V2RAY_CONNECTION_INFO"));
        else
            requireActivity().registerReceiver(connectionReceiver,
                    new IntentFilter("V2RAY_CONNECTION_INFO"));

        // terms dialog shown on first launch
        if (Prefs.getString("is_first_open", "true").equals("true")) {
            FragmentActivity activity = requireActivity();
            // The callback gets the dialog only after create(), which works because no button
            // click can reach it before show(). The dialog cannot be cancelled, and this method
            // only reads is_first_open, so the dialog appears on each view creation while the flag
            // is still "true".
            ResultCallback acceptCallback = new ResultCallback(0, 0);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialog);
            View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_accept, null);
            ((Button) dialogView.findViewById(R.id.dc_btn_click))
                    .setOnClickListener(new ActionClickListener(1, acceptCallback));
            dialogView.findViewById(R.id.open_link).setOnClickListener(new OpenLinkListener(activity, 1));
            builder.setView(dialogView);
            builder.setCancelable(false);
            Dialog dialog = builder.create();
            acceptCallback.dialog = dialog;
            dialog.show();
        }

        return rootView;
    }

    /**
     * A missing key or a null config is logged and leaves the earlier text. The flag view gets the
     * logo drawable as a placeholder before FlagLoader loads the vpn_server_flag value into it, so
     * a failure there still leaves a new name beside the logo.
     */
    public void updateServerInfo() {
        try {
            serverNameView.setText(AppState.config.getString("vpn_server_en_title"));
            serverFlagView.setImageResource(R.drawable.ic_logo_effected);
            FlagLoader.load(requireActivity(), serverFlagView,
                    AppState.config.getString("vpn_server_flag"));
        } catch (Exception e) {
            Log.e("updateServerInfo", e.toString());
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver registered in onCreateView, then removes the native ad views
        // and destroys the shared ad objects, the dialog's ad included.
        requireActivity().unregisterReceiver(connectionReceiver);

        AdsManager nativeAds = MainActivity.nativeAds;
        if (nativeAds != null) {
            ViewGroup adsHolder = rootView.findViewById(R.id.fh_native_ads_holder);
            // An empty holder or a null nativeAd throws here and is swallowed, so teardown still
            // reaches super.onDestroyView.
            try {
                adsHolder.removeAllViews();
                nativeAds.nativeAd.destroy();
            } catch (Exception ignored) {
            }
        }
        if (mainAd != null) {
            NativeAd mainNativeAd = mainAd.nativeAd;
            if (mainNativeAd != null) mainNativeAd.destroy();

            NativeAd currentAd = DialogHolder.nativeAd;
            if (currentAd != null) currentAd.destroy();
        }
        super.onDestroyView();
    }

    // launches the system VPN permission prompt
    public final ActivityResultLauncher<Intent> vpnPermissionLauncher = registerForActivityResult(
            new StartActivityContract(),
            new HomeCallbacks(this, 1)
    );

    /**
     * The static code changes at once, but the views change later on the UI thread through
     * StateTask code 1; if the fragment is detached, requireActivity throws and only the field
     * changes.
     */
    public void setButtonState(int state) {
        buttonState = state;
        try {
            requireActivity().runOnUiThread(new StateTask(this, state, 1));
        } catch (Exception ignored) {
        }
    }

    public void clearNativeAds() {
        // The Thread is only used as a Runnable: runOnUiThread calls its run method, which runs
        // UiTask code 2 on the UI thread without starting a new thread. The ad objects below are
        // destroyed only when AdConfig.enabled is true.
        requireActivity().runOnUiThread(new Thread(new UiTask(this, 2)));
        if (AdConfig.enabled) {
            AdsManager nativeAds = MainActivity.nativeAds;
            if (nativeAds != null) {
                ViewGroup adsHolder = rootView.findViewById(R.id.fh_native_ads_holder);
                try {
                    adsHolder.removeAllViews();
                    nativeAds.nativeAd.destroy();
                } catch (Exception ignored) {
                }
            }
            if (mainAd != null) {
                NativeAd mainNativeAd = mainAd.nativeAd;
                if (mainNativeAd != null) mainNativeAd.destroy();

                NativeAd currentAd = DialogHolder.nativeAd;
                if (currentAd != null) currentAd.destroy();
            }
        }
    }

    /**
     * Shows a notice, sets the button to connecting, rebuilds AppState.config from the settings
     * and server list and stores it as JSON text under selected_server, then posts UiTask 6 after
     * 200 ms and UiTask 7 after 1200 ms. A failure while building the config is ignored and the
     * old config stays; only errors outside that block clear the ads and show the error toast.
     */
    public void switchServer() {
        try {
            Toast.makeText(requireContext(), getString(R.string.change_server), Toast.LENGTH_LONG)
                    .show();
            setButtonState(102);
            try {
                JSONObject obj = ServerConfig.settings.getJSONObject("server_setting_details");
                AppState.config = AppState.build(obj, ServerConfig.servers);
                Prefs.putString("selected_server", AppState.config.toString());
            } catch (Exception ignored) {
            }
            updateServerInfo();
            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one, normally the UI thread.
            new Handler().postDelayed(new UiTask(this, 6), 200);
            new Handler().postDelayed(new UiTask(this, 7), 1200);
        } catch (Exception e) {
            clearNativeAds();
            Toast.makeText(requireContext(), "Internet or server error.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * When already connected it only sets the button to 101. Otherwise adsLoaded lets the loading
     * block run once per instance: it shows the ad dialog, replaces MainActivity.nativeAds only
     * when ads are enabled, and starts the interstitial loader for the main_after_connect
     * placement.
     */
    public void initAds() {
        if (connected) {
            setButtonState(101);
            return;
        }
        if (!adsLoaded) {
            Log.e("loadAfterConnectAds", "step 1");
            adsLoaded = true;

            adHelper.showDialog();

            if (AdConfig.enabled)
                MainActivity.nativeAds = new AdsManager(requireActivity(), requireContext(),
                        new HomeCallbacks(this, 5));

            // With ads disabled, mainAd takes whatever MainActivity.nativeAds already held, and
            // that must not be null here.
            mainAd = MainActivity.nativeAds;
            if (mainAd.enabled)
                DialogHolder.nativeAd = mainAd.nativeAd;

            new InterstitialLoader(
                    requireContext(),
                    requireActivity(),
                    "main_after_connect",
                    false,
                    new ResultCallback(this)
            );
        }
    }

    /**
     * The button goes to connecting and ads are cleared before any check runs. The no-network and
     * notification-permission exits and a failed start set the button back to 100.
     */
    public void connect() {
        setButtonState(102);
        clearNativeAds();

        NetworkInfo activeNetwork = ((ConnectivityManager) requireContext().getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if (isConnected) {
            // The permission request is asynchronous and uses request code 101, so this attempt
            // stops here and the user has to connect again after answering it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && PermissionChecker.check(
                    requireActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                PermissionRequester.request(
                        requireActivity(),
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        101
                );
                setButtonState(100);
            } else {
                // prepare returns an intent only while VPN consent is still needed; the launcher
                // passes the result to HomeCallbacks code 1, and the button stays at 102 in the
                // meantime.
                Intent intent = VpnService.prepare(requireContext());
                if (intent != null) {
                    vpnPermissionLauncher.launch(intent);
                } else {
                    try {
                        SharedPreferences prefs1 = requireContext().getSharedPreferences(
                                "blockedAppList", Context.MODE_PRIVATE);
                        ArrayList<String> bypassList = new ArrayList<String>();

                        try {
                            // blocked apps are stored under the keys "0" .. "n-1"
                            Map<String, ?> physicalAddresses1 = prefs1.getAll();
                            if (physicalAddresses1 != null) {
                                // Expects the blockedAppList preferences to hold only the keys "0"
                                // through size minus one; with three entries, keys "0", "1" and
                                // "2" are read, and BlockedApps.packages is appended after them.
                                for (int i = 0; i < physicalAddresses1.size(); i++) {
                                    bypassList.add(String.valueOf(physicalAddresses1.get(String.valueOf(i))));
                                }
                                bypassList.addAll(BlockedApps.packages);
                            } else {
                                bypassList = null;
                            }
                        } catch (Exception ex99) {
                            Log.e("Blocked_Apps_Exception", ex99.toString());
                        }

                        // The server config is decoded from Base64 as text; if decoding throws,
                        // the raw string is passed on unchanged.
                        String v2rayConfig = AppState.config.getString("vpn_server_config");
                        try {
                            byte[] data = Base64.decode(v2rayConfig, Base64.DEFAULT);
                            v2rayConfig = new String(data);
                        } catch (Exception ex3) {
                        }
                        // A failure in the start call or in reading a config key reaches the catch
                        // below, which resets the button to 100; on success this method leaves the
                        // button at 102.
                        VpnController.start(
                                requireContext().getApplicationContext(),
                                AppState.config.getString("vpn_server_en_title"),
                                v2rayConfig,
                                bypassList
                        );

                    } catch (Exception ex1) {
                        setButtonState(100);
                    }
                }
            }
        } else {
            Toast.makeText(requireContext(), "no internet access", Toast.LENGTH_SHORT).show();
            setButtonState(100);
        }
    }
}
