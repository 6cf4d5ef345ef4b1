/*
 * Collects unrelated helpers behind one class: the int mode picks what get() supplies and is set
 * by each constructor (20 by default, 21 for the banner, 22 for the country check). The country
 * constructor reads blocking flags from a JSON config and either starts a country lookup or
 * reports false to the callback right away, while showBlockedCountriesDialog shows the config's
 * texts in a dialog that only its button can close. The banner constructor loads an image into an
 * ImageView when shouldShowCustomBanner allows it. Static helpers open an ad overlay through
 * OverlayLauncher or an Activity intent, push lifecycle events into a LifecycleRegistry and attach
 * the ReportFragment. Most other interface methods return fixed answers or throw, and
 * profile-install result codes are turned into log lines.
 */
package app.heartbeat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

import app.click.BannerClickListener;
import app.click.DialogClickListener;
import app.config.ServerConfig;
import app.counter.Counter;
import app.country.CountryCallback;
import app.events.EventSink;
import app.eventstore.EventStore;
import app.geo.CountryLookup;
import app.globals.AdsGlobals;
import app.home.LogFragment;
import app.images.FlagLoader;
import app.io.IOFactory;
import app.io.UserIOFactory;
import app.keyframe.ContentLoader;
import app.launch.IntentLauncher;
import app.listener.AdEventListener;
import app.menu.MenuState;
import app.menu.ThemeProvider;
import app.metric.Metric;
import app.overlay.OverlayLauncher;
import app.inject.Provider;
import app.request.AdRequest;

import com.farannvp.masterpro.org.R;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.o60;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public class AdOverlayHelper implements ThemeProvider, Provider, ContentLoader, EventSink {
 
    // Variant tag; get() switches on it.
    public int mode; 

    public AdOverlayHelper() {
        // The Object argument of the delegated constructor is not stored; only the mode is kept.
        this(20, null);
        this.mode = 20;
    }

    @Override
    public final boolean isChangedAt(float progress) {
    // Throws on every call, so callers must not ask this instance for change points.
    throw new IllegalStateException("not implemented");
    }

    public void setEnabled(boolean enabled) {
    }

    /**
     * Reports a fixed progress range of 0 to 1; together with isCachedAt always false and isEmpty
     * always true this describes empty content.
     */
    @Override
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override
    public final float getStartProgress() {
        return 0.0f;
    }    

    @Override
    public final Metric getCurrentMetric() {
        // Throws on every call; there is no metric to return.
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final boolean isCachedAt(float progress) {
        return false;
    }

    /**
     * Pass-through hooks: the key listener and input connection come back unchanged, and no spans
     * are applied to the text.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }

    public boolean applyToSpannable(Spannable spannable) {
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    public static UserIOFactory createUserIOFactory(IOFactory ioFactory) {
        // A null ioFactory fails here, before any factory is built, with the parameter name owner
        // in the message.
        Intrinsics.checkNotNullParameter(ioFactory, "owner");
        return new UserIOFactory(ioFactory);
    }

    public static void dispatchLifecycleEvent(Activity activity, Lifecycle.Event event) {

        // Both arguments are null-checked first, so a null throws even for an activity that would
        // be skipped below.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(event, "event");

        // Activities that are not LifecycleOwner are skipped without error.
        if (activity instanceof LifecycleOwner) {

            LifecycleRegistry lifecycle = ((LifecycleOwner) activity).getLifecycle();

            // Only a LifecycleRegistry is driven by events; any other Lifecycle implementation is
            // left untouched.
            if (lifecycle instanceof LifecycleRegistry) {
                lifecycle.handleLifecycleEvent(event);
            }
        }
    }

    public static Path createLinePath(float startX, float startY, float endX, float endY) {

        // Builds one open straight segment and nothing else, e.g. (0,0) to (10,5) is a single
        // moveTo followed by a single lineTo.
        Path path = new Path();

        path.moveTo(startX, startY);
        path.lineTo(endX, endY);

        return path;
    }

    public static void ensureLifecycleFragment(Activity activity) {

            Intrinsics.checkNotNullParameter(activity, "activity");

            // On Android Q and later the lifecycle callbacks are registered on the activity
            // directly, in addition to the fragment added below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ReportFragment.LifecycleCallbacks.Companion.getClass();
                activity.registerActivityLifecycleCallbacks(new ReportFragment.LifecycleCallbacks());
            }

            FragmentManager fragmentManager = activity.getFragmentManager();
            // The fixed tag keeps one fragment per activity: a repeated call finds the existing
            // fragment and adds nothing.
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                android.app.FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                ReportFragment reportFragment = new ReportFragment();
                beginTransaction.add(reportFragment, "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
                // Runs the commit now instead of later on the main loop, so the fragment is
                // attached when this method returns.
                fragmentManager.executePendingTransactions();
            }
    }

    public static final void startOverlayActivity(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean callOnOverlayOpened) {

        boolean shouldCall = false;

        // Two outcomes: when B is 4 and t is null the overlay is shown through OverlayLauncher and
        // the method returns; every other parcel is sent to AdActivity by intent.
        if (adOverlayInfoParcel.B == 4 && adOverlayInfoParcel.t == null) {

            // Both listeners are notified before the overlay is shown; each is optional and
            // skipped when null.
            AdEventListener adEventListener = adOverlayInfoParcel.s;
            if (adEventListener != null) {
                adEventListener.notifyClosed();
            }

            o60 overlayListener = adOverlayInfoParcel.L;
            if (overlayListener != null) {
                overlayListener.F();
            }

            Activity activity = adOverlayInfoParcel.u.d();
            AdRequest adReq = adOverlayInfoParcel.r;
            // The Activity from u replaces the caller's context only when r exists, is enabled and
            // the activity is non-null; otherwise the passed context is used.
            if (adReq != null && adReq.enabled && activity != null) {
                 context = activity;
            }                          
            OverlayLauncher overlayLauncher = AdsGlobals.instance.overlayLauncher;
            // Extras are read from r only when r is non-null, so a missing request passes null
            // extras.
            OverlayLauncher.showOverlay(context, adReq, adOverlayInfoParcel.z, adReq != null ? adReq.extras : null);
            
            return;
        }

        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.D.u);
        // shouldCall simply mirrors callOnOverlayOpened.
        if (callOnOverlayOpened) {
            shouldCall = true;
        }
        intent.putExtra("shouldCallOnOverlayOpened", shouldCall);
        // The parcel travels wrapped in a one-entry Bundle stored under the same key as the parcel
        // inside it.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // the platform rejects the launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        IntentLauncher intentLauncher = AdsGlobals.instance.intentLauncher;
        IntentLauncher.launch(context, intent);
    }

    @Override
    public final void profileInstallerCompressingDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onResultReceived(int code, Object data) {
    
            // Maps install result codes to names; 9 and any code outside 1 to 11 give an empty
            // message. For example code 2 yields RESULT_ALREADY_INSTALLED.
            final String message = code == 1 ? "RESULT_INSTALL_SUCCESS" : code == 2 ? "RESULT_ALREADY_INSTALLED" : code == 3 ? "RESULT_UNSUPPORTED_ART_VERSION" : code == 4 ? "RESULT_NOT_WRITABLE" : code == 5 ? "RESULT_DESIRED_FORMAT_UNSUPPORTED" : code == 6 ? "RESULT_BASELINE_PROFILE_NOT_FOUND" : code == 7 ? "RESULT_IO_EXCEPTION" : code == 8 ? "RESULT_PARSE_EXCEPTION" : code == 10 ? "RESULT_INSTALL_SKIP_FILE_SUCCESS" : code == 11 ? "RESULT_DELETE_SKIP_FILE_SUCCESS" : "";
            
        
            // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so for them data
            // must be a Throwable or null; e.g. code 7 logs RESULT_IO_EXCEPTION with that
            // throwable, while code 1 logs RESULT_INSTALL_SUCCESS at debug level.
            if ((!(code == 6)) && (!(code == 7)) &&
                    !(code == 8)) {
                Log.d("ProfileInstaller", message);
            } else {
                Log.e("ProfileInstaller", message, (Throwable) data);
            }
        }

    /**
     * Shows a non-cancelable dialog built from the blocked-countries entries of the given config.
     */
    public static void showBlockedCountriesDialog(Activity activity, JSONObject countryLayer) throws JSONException {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialog);
        LayoutInflater inflater = activity.getLayoutInflater();
        View root = inflater.inflate(R.layout.dialog_custom, null);

        builder.setView(root);

        TextView title = root.findViewById(R.id.dc_title);
        TextView description = root.findViewById(R.id.dc_description);
        Button btn_click = root.findViewById(R.id.dc_btn_click);

        LinearLayout cancel = root.findViewById(R.id.dc_cancel);
        // The cancel row is hidden and the dialog is non-cancelable, so the button is the only way
        // out.
        cancel.setVisibility(View.GONE);

        // Each getString throws JSONException when its key is missing, which reaches the caller
        // before the dialog is shown.
        title.setText(countryLayer.getString("blocked_countries_title"));
        description.setText(countryLayer.getString("blocked_countries_details"));
        btn_click.setText(countryLayer.getString("blocked_countries_button_title"));
        // The click listener receives the activity, the whole config and the value 1.
        btn_click.setOnClickListener(new DialogClickListener(activity, countryLayer, 1));

        builder.setCancelable(false);
        builder.create().show();
    }

    public AdOverlayHelper(int mode) {
        this.mode = mode;
    }

    public AdOverlayHelper(int mode, Object obj) {
        this.mode = mode;
    }

    // Looks up the country when blocking is enabled and no country code is known yet; otherwise reports false.
    public AdOverlayHelper(Activity activity, JSONObject countryLayer, CountryCallback request) {
        mode = 22;
        try {

            // Enabled only for the exact string "true"; any other value reports false at once, and
            // a missing key is caught below.
            if (countryLayer.getString("blocked_countries_enabled").equals("true")) {
                // A country code shorter than two characters, including an empty one, triggers the
                // lookup; a longer one answers false without a lookup.
                if (ServerConfig.countryCodes.length() < 2) {
                    LogFragment.appendLog("GET_COUNTRY", "BL");
                    // The request is handed on inside the CountryCallback together with this
                    // instance, so this branch does not answer it here.
                    CountryLookup.lookup(activity, new CountryCallback(this, activity, countryLayer, request));
                } else {
                    request.onResult(false);
                }
            } else {
                request.onResult(false);
            }
        } catch (Exception e) {
            // Any exception, such as a missing key, still answers the request with false.
            request.onResult(false);
        }
    }

    @Override
    public final void onMenuClosed(MenuState menuState, boolean closeAll) {
    }

    @Override
    public final boolean onMenuOpened(MenuState menuState) {
        return false;
    }

    public AdOverlayHelper(FragmentActivity fragment, ImageView imageView) {
        this.mode = 21;
        try {
            // Any failure reading the config or loading the image is swallowed without a trace.
            if (shouldShowCustomBanner()) {
                JSONObject cbDetails = ServerConfig.settings.getJSONObject("custom_banner_details");
                String img = cbDetails.getString("custom_banner_image_url");
                FlagLoader.load(fragment, imageView, img);
                // The listener is set only in this branch, so a banner that is not shown gets no
                // click handler.
                imageView.setOnClickListener(new BannerClickListener(fragment, 0));
            }
        } catch (Exception e) {}
    }

    public static boolean shouldShowCustomBanner() {
        try {
            JSONObject cbDetails = ServerConfig.settings.getJSONObject("custom_banner_details");
            // "enable" always shows, "random" shows about half the time; any other value or any
            // read error returns false.
            String mode = cbDetails.getString("custom_banner_show_status");
            if (mode.equals("enable")) {
                return true;
            } else if (mode.equals("random")) {
                // nextInt(10) yields 0 to 9; the five even values 0, 2, 4, 6 and 8 show the
                // banner, e.g. a draw of 3 returns false. Each call draws again.
                int resp = new Random().nextInt(10);
                if (resp % 2 == 0) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }
    
    @Override
    public final Object get() {
        // Only modes 23 and 24 are special; the constructor modes 20, 21 and 22 and any other
        // value get a new Counter(0) on every call.
        switch ( this.mode) {
        case 23:
                return "com.google.android.datatransport.events";
        case 24: 
              EventStore store = EventStore.instance;
              // A missing shared EventStore fails loudly instead of handing null to the caller.
              if (store == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
              }
              return store;
        default:
            return new Counter(0);
        }
    }
}
