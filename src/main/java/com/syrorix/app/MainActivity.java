/*
 * Hosts the app's single screen. Creation does four things: it registers back handling, computes
 * device details into DeviceInfo, and picks a service attach or prepare path from the launch
 * action and connection state. It also queues a consent-info request. Screens are swapped through
 * showFragment, which adds each fragment to one container on the back stack and can record a root
 * tag. popFragment compares the top entry with that tag, so showFragment with markAsRoot must run
 * before popFragment can stop at a root. loadForm and postDelayedCheck drive later consent and
 * check steps.
 */
package com.syrorix.app;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackPressedCallback;

import app.actions.ActivityAction;
import app.ads.AdController;
import app.ads.AdsManager;
import app.callbacks.MainCallback;
import app.callbacks.MainRunnable;
import app.callbacks.StatusCallback;
import app.consent.ConsentComponents;
import app.consent.ConsentError;
import app.consent.ConsentInfo;
import app.consent.DeviceInfo;
import app.consent.FormConfig;
import app.consent.FormLoader;
import app.consent.FormPresenter;
import app.consent.LazyProvider;
import app.consent.MainThread;
import app.events.ActivityEvent;
import app.forms.FormBuilder;
import app.home.HomeFragment;
import app.home.PreConnectFragment;
import app.host.ActivityHost;
import app.jobs.RequestJob;
import app.params.RequestParams;
import app.service.ServiceHelper;
import app.settings.AppFlags;
import app.settings.Prefs;
import app.v2ray.ConnectionState;
import app.v2ray.ServiceConfig;
import app.vpn.VpnController;
import app.widget.BaseActivity;
import app.widget.ContextListener;
import app.widget.StateProvider;
import app.widget.Texts;
import app.work.WorkQueue;

import com.farannvp.masterpro.org.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class MainActivity extends BaseActivity implements ActivityHost {
    /**
     * Set by initServices; it is static, so it outlives any single activity instance.
     */
    public static AdController connector;
    public static InterstitialAd interstitialAd;
    public static AdsManager nativeAds;
    public FragmentManager fragmentManager;
    /**
     * Name of the back-stack entry treated as root; popFragment does not pop past an entry with
     * this name.
     */
    public String currentFragmentTag;
    /**
     * Holds the ConsentInfo fetched in onCreate, the same object the queued request job receives.
     */
    public ConsentInfo connectionHelper;

    public MainActivity() {
        v.b.b(
                "androidx:appcompat",
                new StateProvider(this)
        );
        j(
                new ContextListener(this)
        );
        // Starts empty; showFragment with markAsRoot replaces it with the tag of the root screen.
        currentFragmentTag = "";
    }

    /** Collects device, display and build details. */
    private HashMap deviceInfo() {
        String str;
        HashMap hashMap = new HashMap<>();
        // The id is generated on the first call only and stored under UUID, so later launches
        // report the same value.
        if (!Prefs.preferences.contains("UUID")) {
            // Built from 32 uppercase hex characters of a random UUID with dashes removed,
            // followed by the current epoch milliseconds.
            str = UUID.randomUUID().toString().replaceAll("-", "").toUpperCase() + System.currentTimeMillis();
            Prefs.putString("UUID", str);
        } else {
            str = Prefs.getString("UUID", "0");
        }
        hashMap.put("device_id", str);
        String str2 = Build.MANUFACTURER;
        String str3 = Build.MODEL;
        // When the model already begins with the manufacturer (case-insensitive), only the
        // upper-cased model starts the name; otherwise the upper-cased manufacturer, a space and
        // the model do. Either prefix goes to Texts.join with the release and a closing
        // parenthesis.
        hashMap.put("device_name",
                str3.toLowerCase().startsWith(str2.toLowerCase())
                        ? Texts.join(new StringBuilder().append(str3.toUpperCase()).append("("), Build.VERSION.RELEASE, ")")
                        : Texts.join(new StringBuilder().append(str2.toUpperCase()).append(" ").append(str3).append("("),
                        Build.VERSION.RELEASE, ")"));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Gives the build display string followed by the pixel size, such as " (1080x2400)".
        hashMap.put("display", Build.DISPLAY + " (" + displayMetrics.widthPixels + "x" + displayMetrics.heightPixels + ")");
        hashMap.put("os", "Android_" + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")");
        hashMap.put("locale", Locale.getDefault().getLanguage());
        // If package info cannot be read, the placeholders unknown and -1 are stored, so both
        // version keys are always present.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            hashMap.put("version_name", packageInfo.versionName);
            hashMap.put("version_code", String.valueOf(packageInfo.versionCode));
        } catch (Exception e) {
            Log.e("ERR-0-1", e.toString());
            hashMap.put("version_name", "unknown");
            hashMap.put("version_code", "-1");
        }
        // Side effect: every call also updates the shared Prefs.versionName.
        Prefs.versionName = (String) hashMap.get("version_name");
        hashMap.put("package", MainActivity.this.getPackageName());
        hashMap.put("build_id", "FIRST_BUILD");
        return hashMap;
    }

    /**
     * Starts two interstitial loaders for separate placements and stores an AdController in the
     * static connector; the loaders themselves are not kept here.
     */
    public static void initServices(MainActivity activity) {
        // Throws NullPointerException at once for a null activity.
        activity.getClass();
        new androidx.emoji2.text.InterstitialLoader(activity, activity, "main_before_connect", false, new ActivityAction(9, activity));
        connector = new AdController(activity, activity, new StatusCallback(2));
        new androidx.emoji2.text.InterstitialLoader(activity, activity, "after_splash_ads", true, new ActivityEvent(10, activity));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The callback is bound to this activity's lifecycle, so it is removed with the activity.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(1, this, true));
        // Runs MainRunnable in mode 0 on the main thread after 200 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new MainRunnable(this, 0), 200L);
        // popFragment and showFragment do nothing while this is null; onUserLeaveHint uses it
        // without a check.
        fragmentManager = this.mFragments.mHost.mFragmentManager;

        // Recomputed on every creation, so a recreated activity refreshes DeviceInfo.values.
        DeviceInfo.values = deviceInfo();

        MainCallback callback;
        // There are three paths. The disconnect action sets button state 101 and attaches with
        // mode 1. A state other than connected clears the super-connection flag and prepares with
        // mode 3. An existing connection attaches with mode 2.
        if (Objects.equals(getIntent().getAction(), "FROM_DISCONNECT_BTN")) {
            HomeFragment.buttonState = 101;
            callback = new MainCallback(this, 1);
            ServiceHelper.attach(this, this, callback);
        } else if (ServiceConfig.state != ConnectionState.V2RAY_CONNECTED) {
            Prefs.putString("IS_CONNECTION_ON_SUPER", "false");
            ServiceHelper.prepare(this, this, new MainCallback(this, 3));
        } else {
            callback = new MainCallback(this, 2);
            ServiceHelper.attach(this, this, callback);
        }
        // The request goes out with the flag off and no extra data or settings.
        RequestParams params = new RequestParams();
        params.flag = false;
        params.extra = null;
        params.settings = null;
        ConsentInfo info = (ConsentInfo) ConsentComponents.get(this).infoProvider.get();
        this.connectionHelper = info;
        MainCallback infoCallback = new MainCallback(this, 0);
        StatusCallback statusCallback = new StatusCallback(0);
        // The requested flag is set under the info lock before the job is submitted, so any later
        // holder of that lock sees it set.
        synchronized (info.lock) {
            info.requested = true;
        }
        // The job runs on the queue's own executor rather than on the main thread, with mode 3 and
        // both callbacks.
        WorkQueue queue = info.queue;
        ((Executor) queue.executor).execute(new RequestJob(queue, this, params, infoCallback, statusCallback, 3));

    }

    /** Pops the top back-stack entry, or hands over to ActivityAction when the root tag is on top. */
    public final void popFragment() {
        // Any exception from the fragment manager is swallowed, leaving the stack as it was.
        try {
            if (fragmentManager != null) {
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    FragmentManager manager = fragmentManager;
                    // If the top entry is the root, nothing is popped and an ActivityAction is
                    // built instead. For example, with stack [Home, Settings] and root Home,
                    // Settings is popped; with [Settings, Home], nothing is.
                    if (Objects.equals(manager.mBackStack.get(manager.getBackStackEntryCount() - 1).mName, this.currentFragmentTag)) {
                        new ActivityAction(this);
                        return;
                    }
                    fragmentManager.popBackStackImmediate();
                    return;
                }
                // An empty back stack takes the same ActivityAction path as reaching the root.
                new ActivityAction(this);
            }
        } catch (Exception ignored) {
        }
    }

    /** After the ConfirmDialog has run its action, the screen that asked goes back. */
    public final void onDialogConfirmed() {
        popFragment();
    }

    /**
     * Adds newFragment to the container under tag, in a back-stack entry also named tag. When
     * oldFragment is given, it is hidden in the same transaction rather than removed, so popping
     * that entry shows it again.
     */
    public final void showFragment(

            Fragment oldFragment,
            Fragment newFragment,
            String tag,
            boolean markAsRoot
    ) {
        // Saved so that a failed transaction can restore the root tag recorded below.
        String previousTag = currentFragmentTag;
        try {
            if (fragmentManager != null) {
                // The root tag is recorded before the transaction; if the transaction throws, the
                // previous tag is put back.
                if (markAsRoot) {
                    currentFragmentTag = tag;
                }
                if (oldFragment != null) {
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.doAddOp(R.id.am_fragment_container, newFragment, tag, 1);
                    // Throwing here lands in the catch block, which restores the previous root
                    // tag.
                    if (!transaction.mAllowAddToBackStack) {
                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                    }
                    transaction.mAddToBackStack = true;
                    transaction.mName = tag;
                    transaction.hide(oldFragment);
                    // commitInternal(false) does not allow state loss, so committing after the
                    // state is saved throws and the tag is rolled back.
                    transaction.commitInternal(false);
                    return;
                }
                BackStackRecord transaction2 = new BackStackRecord(fragmentManager);
                transaction2.doAddOp(R.id.am_fragment_container, newFragment, tag, 1);
                if (!transaction2.mAllowAddToBackStack) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                transaction2.mAddToBackStack = true;
                transaction2.mName = tag;
                transaction2.commitInternal(false);
            }
        } catch (Exception ignored) {
            // Keeps currentFragmentTag in line with the entries that were actually committed.
            currentFragmentTag = previousTag;
        }
    }


    /**
     * Loads the consent form. It throws unless called on the main thread, and reports error code 3
     * through the failure callback when no form config exists. Otherwise it gives the config to a
     * fresh builder and has that builder's presenter load with the mode-4 callback.
     */
    public final void loadForm() {
        MainCallback callback = new MainCallback(this, 4);
        StatusCallback statusCallback = new StatusCallback(1);
        FormLoader loader = (FormLoader) ConsentComponents.get(this).loaderProvider.get();
        loader.getClass();
        Handler handler = MainThread.handler;
        // The check comes before any provider lookup that could start loading off the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        FormConfig config = (FormConfig) loader.config.get();
        // With no form config, the failure callback gets the error.
        if (config == null) {
            statusCallback.onConsentFormLoadFailure(new ConsentError("No available form can be built.", 3).toError());
            return;
        }
        FormBuilder builder = (FormBuilder) loader.builderProvider.get();
        // The config is assigned before the builder's components are asked for the presenter.
        builder.config = config;
        ((FormPresenter) ((LazyProvider) builder.components().presenterProvider).get()).load(callback, statusCallback);
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must run on a thread that has
     * one; MainRunnable mode 1 runs after AppFlags.checkDelay ms.
     */
    public final void postDelayedCheck() {
        new Handler().postDelayed(new MainRunnable(this, 1), AppFlags.checkDelay);
    }

    /**
     * When the user leaves while PreConnectFragment is the top back-stack entry and leave hints
     * are not ignored, the VPN state is reset and the fragment's host pops back.
     */
    @Override
    public final void onUserLeaveHint() {
        if (PreConnectFragment.instance != null) {
            FragmentManager manager = fragmentManager;
            int index = manager.getBackStackEntryCount() - 1;
            if (Objects.equals(
                    manager.mBackStack.get(index).mName, "PreConnectFragment"
            ) && !AppFlags.ignoreLeaveHint) {
                PreConnectFragment fragment = PreConnectFragment.instance;
                // The reset uses the application context, so it does not hold on to the fragment's
                // activity.
                VpnController.reset(fragment.requireContext().getApplicationContext());
                ((MainActivity)
                        fragment.host
                ).popFragment();
            }
        }

    }

}
