/*
 * Serves many unrelated callback interfaces from one class: the integer type and the object held
 * in value decide which role an instance plays, and each method casts value to the type its role
 * expects. Calling a method on an instance built for another role fails with a ClassCastException.
 * The notification getters all resolve keys through getStringParam, which falls back from short
 * "gcm.n." keys to long "gcm.notification." keys. The session methods share a pending-session flag
 * in the tracker's prefs: onSessionTick and checkForegroundSession set it when the session has
 * expired, and startSession clears it after logging the session-start events.
 */
package app.internal;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import app.accessibility.AccessibilityCommand;
import app.adrequest.AdFlags;
import app.adrequest.AdRequestData;
import app.ads.AdController;
import app.ads.LoadListener;
import app.adsruntime.AdRequestTracker;
import app.adsruntime.AdsRuntime;
import app.analytics.EventReceiver;
import app.common.ApplicationHolder;
import app.common.ApplicationProvider;
import app.common.ResourceLoader;
import app.common.ValueProvider;
import app.connection.ConnectionHandler;
import app.events.EventConnector;
import app.events.EventConnectorImpl;
import app.fonts.FontInfo;
import app.gms.ConnectionCallbacks;
import app.graphics.InsetValues;
import app.graphics.StyleExtractor;
import app.home.ContactUsFragment;
import app.navigation.InsetsFrameLayout;
import app.navigation.NavigationMenuHelper;
import app.request.RequestListener;
import app.request.RequestResult;
import app.session.LogChannel;
import app.session.LogLevels;
import app.session.LoggingService;
import app.session.SessionFlags;
import app.session.SessionLogger;
import app.session.SessionPrefs;
import app.session.SessionRuntime;
import app.session.SessionTracker;
import app.signals.InitResult;
import app.signals.SignalGenerator;
import app.signals.SignalReporter;
import app.support.StateListener;
import app.support.ToolbarWrapper;
import app.text.TextViewHelper;
import app.time.DefaultClock;
import app.view.InsetsBuilderApi29;
import app.view.InsetsBuilderApi30;
import app.view.InsetsBuilderBase;
import app.view.InsetsListener;
import app.view.LayoutDirections;
import app.view.ViewInvalidator;
import app.view.ViewSupport;
import app.view.WindowInsetsImpl;
import app.view.WindowInsetsWrapper;
import app.vpn.V2RayBridge;
import app.widget.ActionBarImpl;
import app.widget.ActivityDelegate;
import app.widget.DrawerToggleDelegate;

import com.syrorix.app.MainActivity;
import com.farannvp.masterpro.org.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.c31;
import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.ew0;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.vs;
import com.google.android.gms.internal.measurement.oa;
import com.google.android.gms.internal.measurement.q8_2;
import com.google.android.gms.internal.measurement.r8_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.WeakHashMap;

import libv2ray.V2RayVPNServiceSupportsSet;

import org.json.JSONArray;
import org.json.JSONException;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class DispatchingWrapper implements DrawerToggleDelegate,
        StateListener,
        StyleExtractor,
        AccessibilityCommand,
        LoadListener,
        RequestListener,
        V2RayVPNServiceSupportsSet,
        ew0,
        c31,
        ConnectionCallbacks,
        ValueProvider,
        InsetsListener,
        EventReceiver {
    
    public static volatile DispatchingWrapper instance;
    /**
     * Picks the role; perform branches on it, and the int constructor uses it to choose a default
     * value.
     */
    public final int type;
    /**
     * Set once by a constructor and cast by every method to the type its role needs, so its
     * runtime class must match the methods later called.
     */
    public final Object value;

    /**
     * Builds a default value per type: 13 gets ad request data with one test device, 19 a HashMap,
     * 26 nothing, 5 an insets builder chosen by API level, and every other type a HashSet. Roles
     * that need some other object, such as type 6 with a DrawerLayout, must use the (type, value)
     * constructor instead.
     */
    public DispatchingWrapper(int type) {
        this.type = type;
        switch (type) {
            case 13: {
                final AdRequestData requestData = new AdRequestData();
                // putAdMobExtras removes this same entry when the extras ask for live ads on an
                // emulator.
                requestData.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                this.value = requestData;
                break;
            }
            case 19:
                this.value = new HashMap();
                break;
            case 26:
                // this type carries no backing value
                this.value = null;
                break;
            case 5: {
                final int sdkInt = Build.VERSION.SDK_INT;
                // On API 30 or newer this picks the API 30 builder, on exactly 29 the API 29
                // builder, and on 28 or older the base builder.
                this.value = sdkInt >= 30
                        ? new InsetsBuilderApi30()
                        : sdkInt >= 29 ? new InsetsBuilderApi29() : new InsetsBuilderBase();
                break;
            }
            default:
                this.value = new HashSet();
                break;
        }
    }

    /**
     * Removes the six-character prefix, so "gcm.n.title" becomes "title"; any other key is
     * returned unchanged. It is used only to shorten keys in log messages.
     */
    public static String stripNotificationPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }
    
    
    /**
     * Type 27 holds a copy of the extras, so later changes to the caller's bundle do not reach the
     * getters below.
     */
    public DispatchingWrapper(Bundle extras) {
        this.type = 27;
        this.value = new Bundle(extras);
    }
    
    

    /**
     * Keeps only the "google.c.a." keys and "from". For example, {from, google.c.a.e, gcm.n.title}
     * becomes {from, google.c.a.e}. It walks the held bundle's keys while removing from the copy,
     * so the set being iterated never changes.
     */
    public final Bundle bundle() {
        Bundle filtered = new Bundle((Bundle) this.value);
        Iterator keys = ((Bundle) this.value).keySet().iterator();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                filtered.remove(key);
            }
        }

        return filtered;
    }
    
    
    
    public static boolean hasNotificationFlag(Bundle bundle) {
        // The "gcm.n.e" literal is rewritten to "gcm.notification.e", so either the short or the
        // long key holding "1" returns true.
        if (!"1".equals(bundle.getString("gcm.n.e"))) {
            return "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
        }
        return true;
    }
    

    /**
     * Must run on the session worker thread. When the session has expired at the current
     * wall-clock time, this marks a new session pending. It starts a non-automatic session right
     * away only if the process importance is 100, the foreground level. Otherwise the flag stays
     * set, and a later onSessionTick starts the session.
     */
    public final void checkForegroundSession() {
        ((SessionTracker) this.value).checkOnWorkerThread();
        SessionPrefs prefs = ((SessionTracker) this.value).getPrefs();
        ((DefaultClock) ((SessionTracker) this.value).getClock()).getClass();
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            ((SessionTracker) this.value).getPrefs().newSessionPending.set(true);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance == 100) {
                ((SessionTracker) this.value).getLogger().debugLog.log("Detected application was in foreground");
                ((DefaultClock) ((SessionTracker) this.value).getClock()).getClass();
                this.startSession(false, System.currentTimeMillis());
            }
        }

    }
    
    

    /**
     * Routes a message to a log channel chosen by level, which is 1-based. Index values 1 to 4 map
     * to the critical, error, warning and debug channels, and anything else maps to info. For
     * errors and warnings, serviceSide wins first; otherwise clientSide picks the plain channel
     * and neither flag picks the internal one.
     */
    public final void logEvent(int level, String message, List args, boolean serviceSide, boolean clientSide) {
        if (level == 0) {
            // Throwing null raises a NullPointerException, so level 0 is rejected here before it
            // can index at -1.
            throw null;
        }
        LogChannel channel;
        // A level larger than the indices array, or below 0, throws
        // ArrayIndexOutOfBoundsException.
        switch (LogLevels.indices[level - 1]) {
            case 1:
                channel = ((LoggingService) this.value).getLogger().criticalLog;
                break;
            case 2:
                SessionLogger errorLogger = ((LoggingService) this.value).getLogger();
                if (serviceSide) {
                    channel = errorLogger.serviceErrorLog;
                } else if (!clientSide) {
                    channel = errorLogger.internalErrorLog;
                } else {
                    channel = errorLogger.errorLog;
                }
                break;
            case 3:
                SessionLogger warningLogger = ((LoggingService) this.value).getLogger();
                if (serviceSide) {
                    channel = warningLogger.serviceWarningLog;
                } else if (!clientSide) {
                    channel = warningLogger.internalWarningLog;
                } else {
                    channel = warningLogger.warningLog;
                }
                break;
            case 4:
                channel = ((LoggingService) this.value).getLogger().debugLog;
                break;
            default:
                channel = ((LoggingService) this.value).getLogger().infoLog;
                break;
        }

        // Only 1 to 3 arguments are passed through. With 0 or more than 3, just the message is
        // logged and the arguments are dropped. The two-argument overload takes its arguments
        // before the message, while the three-argument one takes the message first.
        int count = args.size();
        if (count != 1) {
            if (count != 2) {
                if (count != 3) {
                    channel.log(message);
                } else {
                    channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                }
            } else {
                channel.logWithTwoArgs(args.get(0), args.get(1), message);
            }
        } else {
            channel.logWithArg(args.get(0), message);
        }

    }
    
    

    /**
     * Runs on the worker thread after initialization. An expired session sets the pending flag and
     * may reset the session store when the timeout-reset flag is enabled. The session starts when
     * the flag is pending, which includes a flag left set by an earlier call such as
     * checkForegroundSession.
     */
    public final void onSessionTick(boolean automatic, long time) {
        ((SessionTracker) this.value).checkOnWorkerThread();
        ((SessionTracker) this.value).checkInitialized();
        // This check comes before lastActiveTime is overwritten with time, so whatever it reads
        // from prefs still reflects the previous activity.
        if (((SessionTracker) this.value).getPrefs().isSessionExpired(time)) {
            ((SessionTracker) this.value).getPrefs().newSessionPending.set(true);
            oa.a();
            if (((SessionTracker) this.value).getConfig().isEnabled(null, SessionFlags.RESET_ON_TIMEOUT)) {
                ((SessionTracker) this.value).getSessionStore().reset();
            }
        }

        ((SessionTracker) this.value).getPrefs().lastActiveTime.set(time);
        if (((SessionTracker) this.value).getPrefs().newSessionPending.get()) {
            this.startSession(automatic, time);
        }

    }
    
    

    /**
     * Does nothing while the runtime is disabled. The session id is the start time in whole
     * seconds: 5,999 ms gives 5, because long division truncates. The id is stored as user
     * property and pref "_sid", the pending flag is cleared, and an "_s" event is logged. A "_ssr"
     * event with the stored referrer follows when that flag is on.
     */
    public final void startSession(boolean automatic, long time) {
        ((SessionTracker) this.value).checkOnWorkerThread();
        if (((SessionRuntime) ((SessionTracker) this.value).runtime).isEnabled()) {
            ((SessionTracker) this.value).getPrefs().lastActiveTime.set(time);
            ((DefaultClock) ((SessionTracker) this.value).getClock()).getClass();
            // Elapsed realtime is only written to the debug log; the session id comes from the
            // time argument.
            long elapsed = SystemClock.elapsedRealtime();
            ((SessionTracker) this.value).getLogger().debugLog.logWithArg(elapsed, "Session started, time");
            long seconds = time / 1000L;
            Long sessionId = seconds;
            ((SessionTracker) this.value).getEventLogger().setUserProperty("auto", "_sid", sessionId, time);
            ((SessionTracker) this.value).getPrefs().sessionId.set(sessionId);
            ((SessionTracker) this.value).getPrefs().newSessionPending.set(false);
            Bundle params = new Bundle();
            params.putLong("_sid", sessionId);
            // "_aib" is added only when the flag is enabled and the session was started
            // automatically; checkForegroundSession passes false.
            if (((SessionTracker) this.value).getConfig().isEnabled(null, SessionFlags.LOG_AIB) && automatic) {
                params.putLong("_aib", 1L);
            }

            ((SessionTracker) this.value).getEventLogger().logEvent(time, params, "auto", "_s");
            ((q8_2) r8_2.s.get()).getClass();
            if (((SessionTracker) this.value).getConfig().isEnabled(null, SessionFlags.LOG_SESSION_REFERRER)) {
                String referrer = ((SessionTracker) this.value).getPrefs().sessionReferrer.get();
                // TextUtils.isEmpty is true for both null and "", so a missing referrer logs no
                // "_ssr" event.
                if (!TextUtils.isEmpty(referrer)) {
                    Bundle referrerParams = new Bundle();
                    referrerParams.putString("_ffr", referrer);
                    ((SessionTracker) this.value).getEventLogger().logEvent(time, referrerParams, "auto", "_ssr");
                }
            }

        }
    }
    

    @Override
    public final void onConnected() {
        ((ConnectionHandler) this.value).onConnected();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((ConnectionHandler) this.value).onConnectionSuspended(cause);
    }

    @Override
    public final Object get() {
        // A new holder is created on each call, wrapping the application the provider returns.
        return new ApplicationHolder((Application) ((ApplicationProvider) this.value).get());
    }

    @Override
    public final boolean perform(View view) {
        boolean handled;
        // Type 6 closes the drawer holding the view unless its lock mode is 2, which DrawerLayout
        // uses for locked open. Every other type is handled as a swipe-dismiss behavior.
        switch (this.type) {
            case 6:
                ((DrawerLayout) this.value).getClass();
                if (DrawerLayout.isDrawerOpen(view) && ((DrawerLayout) this.value).getDrawerLockMode(view) != 2) {
                    ((DrawerLayout) this.value).closeDrawer(view, true);
                    handled = true;
                } else {
                    handled = false;
                }
                break;
            default:
                // When the behavior's check on the view passes, the view is moved a full width
                // sideways and made transparent, and the action counts as handled.
                if (((SwipeDismissBehavior) this.value).v(view)) {
                    final WeakHashMap registry = ViewSupport.registry;
                    // Layout direction 1 is right-to-left.
                    final boolean rtl = LayoutDirections.getLayoutDirection(view) == 1;
                    final int direction = ((SwipeDismissBehavior) this.value).u;
                    // dismiss towards the start edge when the direction matches the layout direction
                    final boolean towardsStart = direction == 0 && rtl || direction == 1 && !rtl;
                    ViewSupport.offsetLeftAndRight(view, towardsStart ? -view.getWidth() : view.getWidth());
                    view.setAlpha(0.0f);
                    ((SwipeDismissBehavior) this.value).getClass();
                    handled = true;
                } else {
                    handled = false;
                }
                break;
        }
        return handled;
    }

    @Override
    public final void onStateChanged(int state) {
    }

    @Override
    public final void setActionBarDescription(int resId) {
        // ensureActionBar runs first so the action bar exists if it can be created. With no action
        // bar this does nothing; resId 0 clears the navigation description, and any other id is
        // resolved through the toolbar's context.
        ToolbarWrapper wrapper;
        ActionBarImpl actionBar;
        ((ActivityDelegate) this.value).ensureActionBar();
        if ((actionBar = ((ActivityDelegate) this.value).actionBar) != null) {

            wrapper = (ToolbarWrapper) actionBar.decorToolbar;
            wrapper.navigationDescription = resId == 0 ? null : wrapper.toolbar.getContext().getString(resId);
            wrapper.updateNavigationDescription();
        }

    }

    @Override
    public final void onStateReset(int state) {
    }

    @Override
    public final void onResult(RequestResult result) {
        // The result is not read. The progress dialog is dismissed, a long toast confirms the
        // send, and the host activity, which must be a MainActivity, pops this fragment.
        final ContactUsFragment fragment = (ContactUsFragment) value;
        fragment.progressDialog.dismiss();
        final Toast toast = Toast.makeText(((ContactUsFragment) value).requireContext()
                ,"Information has been sent. Your submitted content will be used to improve the performance of the application. Thankful", Toast.LENGTH_LONG);
        toast.show();
        ((MainActivity) ((ContactUsFragment) value).hostActivity).popFragment();
        
    }

    @Override
    public final boolean isItalic(Object font) {
       return ((FontInfo) font).italic;
    }

    @Override
    public final int getWeight(Object font) {
       return ((FontInfo) font).weight;
    }

    @Override
    public final Drawable getThemeUpIndicator() {
        // Resolves homeAsUpIndicator from the themed context. A resource id is loaded through
        // ResourceLoader; otherwise the TypedArray's own drawable is used, which may be null when
        // the theme lacks the attribute.
        Context context = this.getActionBarThemedContext();
        TypedArray attributes = context.obtainStyledAttributes((AttributeSet) null, new int[]{R.attr.homeAsUpIndicator});
        Drawable drawable;
        if (attributes.hasValue(0)) {
            int resourceId = attributes.getResourceId(0, 0);
            if (resourceId != 0) {
                drawable = ResourceLoader.getDrawable(context, resourceId);
            } else {
                drawable = attributes.getDrawable(0);
            }
        } else {
            drawable = attributes.getDrawable(0);
        }
        // Recycling must come after every read; the TypedArray cannot be used once it is recycled.
        attributes.recycle();
        return drawable;
    }
    

    @Override
    public final boolean protect(long fd) {
        boolean result;
        // The descriptor is narrowed to int for the service. With no service attached, this
        // returns true without calling protect.
        if (((V2RayBridge) this.value).service != null) {
            result = ((V2RayBridge) this.value).service.protect((int) fd);
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final long setup(String config) {
        // The config string is not used. This returns 0 on success or when no service is attached,
        // and -1 when the service's setup throws.
        if (((V2RayBridge) this.value).service != null) {
            try {
                ((V2RayBridge) this.value).service.setup();
            } catch (Exception e) {
                Log.e(V2RayBridge.class.getSimpleName(), "setup failed => ", e);
                return -1L;
            }
        }

        return 0L;
    }

    @Override
    public final long onEmitStatus(long code, String status) {
        return 0L;
    }

    @Override
    public final long prepare() {
        return 0L;
    }

    @Override
    public final long shutdown() {
        // This returns -1 when no service is attached or when its shutdown throws. On success the
        // service reference is cleared, so a second shutdown call returns -1.
        if (((V2RayBridge) this.value).service == null) {
                Log.e(V2RayBridge.class.getSimpleName(), "shutdown failed => can`t find initial service.");
            return -1L;
        } else {
            try {
                ((V2RayBridge) this.value).service.shutdown();
                ((V2RayBridge) this.value).service = null;
            } catch (Exception e) {
                Log.e(V2RayBridge.class.getSimpleName(), "shutdown failed =>", e);
                return -1L;
            }

            return 0L;
        }
    }
    
    

    @Override
    public final void v(Throwable error) {
        // Handles a failed webview initialization by reporting the error and an "sgf" event with
        // the reason and the current retry count. It retries only while the flag store enables it
        // and no success has been recorded. getAndIncrement returns the old count, so with a limit
        // of 3 the failures at attempts 0, 1 and 2 retry, and the fourth failure stops.
        AdsRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        SignalGenerator generator = (SignalGenerator) this.value;
        SignalReporter.report(generator.eventSink, generator.eventSource, "sgf", new Pair<>("sgf_reason", error.getMessage()), new Pair<>("sgi_rn", Integer.toString(((SignalGenerator) this.value).retryCount.get())));
        vs.e("Failed to initialize webview for loading SDKCore. ", error);
        cf flag = gf.y8;
        AdFlags flags = AdFlags.instance;
        if ((Boolean) flags.store.get(flag) && !((SignalGenerator) this.value).initialized.get()) {
            int attempt = ((SignalGenerator) this.value).retryCount.getAndIncrement();
            flag = gf.z8;
            if (attempt < (Integer) flags.store.get(flag)) {
                ((SignalGenerator) this.value).initializeWebView();
            }

        }
    }

    @Override
    public final void g(Object result) {
        InitResult initResult = (InitResult) result;
        // Marking the generator initialized, which happens only while the store flag is on, makes
        // later failure callbacks skip their retries.
        vs.b("Initialized webview successfully for SDKCore.");
        cf flag = gf.y8;
        if ((Boolean) AdFlags.instance.store.get(flag)) {
            SignalGenerator generator = (SignalGenerator) this.value;
            SignalReporter.report(generator.eventSink, generator.eventSource, "sgs", new Pair<>("sgi_rn", Integer.toString(((SignalGenerator) this.value).retryCount.get())));
            ((SignalGenerator) this.value).initialized.set(true);
        }

    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        InsetsFrameLayout layout;
        // The insets Rect is created on first use and then reused; each call overwrites it with
        // the new values.
        if (((InsetsFrameLayout) this.value).insets == null) {
            layout = (InsetsFrameLayout) this.value;
            layout.insets = new Rect();
        }

        ((InsetsFrameLayout) this.value).insets.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
        
        NavigationMenuHelper presenter = ((NavigationView) (InsetsFrameLayout) this.value).z;
        presenter.getClass();
        WindowInsetsImpl impl = insets.impl;
        int top = insets.getTop();
        // The menu's top padding changes only when the top inset changes. For example, a new top
        // of 24 sets padding 24 only when the header has no children and the menu is drawn behind
        // the status bar; otherwise the padding becomes 0.
        if (presenter.topInset != top) {
            presenter.topInset = top;
            
            if (presenter.headerLayout.getChildCount() > 0 || !presenter.behindStatusBar) {
                top = 0;
            } else {
                top = presenter.topInset;
            }
            
            View menuView = presenter.menuView;
            menuView.setPadding(0, top, 0, menuView.getPaddingBottom());
        }

        View bottomView = presenter.menuView;
        // The bottom padding always tracks the bottom inset, whether or not the top changed.
        bottomView.setPadding(0, bottomView.getPaddingTop(), 0, insets.getBottom());
        ViewSupport.dispatchApplyWindowInsets(presenter.headerLayout, insets);

        ((InsetsFrameLayout) this.value).setWillNotDraw(impl.getSystemInsets().equals(InsetValues.NONE) || ((InsetsFrameLayout) this.value).insetForeground == null);
        ViewInvalidator.postInvalidateOnAnimation((InsetsFrameLayout) this.value);
        // The insets returned with system window insets consumed are what the caller passes on.
        return impl.consumeSystemWindowInsets();
    }

    /**
     * Stores the extras under the adapter's class name. A true "_emulatorLiveAds" removes the test
     * device that the type-13 constructor added.
     */
    public final void putAdMobExtras(Bundle extras) {
        AdRequestData requestData = (AdRequestData) this.value;
        String adapterName = AdMobAdapter.class.getName();
        requestData.networkExtras.putBundle(adapterName, extras);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && extras.getBoolean("_emulatorLiveAds")) {
            ((AdRequestData) this.value).testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }

    }

    @Override
    public final void s(int code, long startTime, String reason) {
        AdRequestTracker tracker = (AdRequestTracker) this.value;
        long now = System.currentTimeMillis();
        // The latency is wall-clock milliseconds since startTime: a start at 1,000 and a call at
        // 1,250 records 250.
        tracker.metrics.recordFailure(code, now - startTime, (String) null, (String) null, reason);
    }

    @Override
    public final void onEvent(Bundle params) {
        ((EventConnectorImpl) ((EventConnector) this.value)).logEvent("clx", "_ae", params);
    }

    @Override
    public final void k(int code, long startTime) {
        AdRequestTracker tracker = (AdRequestTracker) this.value;
        long now = System.currentTimeMillis();
        // The latency is measured as in the failure path, from startTime to the current wall-clock
        // time.
        tracker.metrics.recordSuccess(code, now - startTime);
    }

    @Override
    public final void onLoadResult(boolean isLN, InterstitialAd item) {
        // When isLN is true the interstitial is shown on the activity; otherwise the activity
        // schedules its delayed check instead.
        if (isLN) {
            item.show((MainActivity) this.value);
        } else {
            MainActivity activity = (MainActivity) this.value;
            AdController connector = MainActivity.connector;
            activity.postDelayedCheck();
        }
    }

    @Override
    public final void retryLoad() {
        // Retrying does not load directly; it schedules the activity's delayed check.
        MainActivity activity = (MainActivity) this.value;
        AdController connector = MainActivity.connector;
        activity.postDelayedCheck();
    }
    
    
    @Override
    public final Context getActionBarThemedContext() {
       return ((ActivityDelegate) this.value).getThemedContext();
    }
    
    
    /**
     * True for "1" or, ignoring case, "true". A missing key gives null, which Boolean.parseBoolean
     * treats as false.
     */
    public final boolean getBooleanParam(String key) {
        String raw = getStringParam(key);
        return "1".equals(raw) || Boolean.parseBoolean(raw);
    }
    
    

    /**
     * Returns the string under key. If the key is absent and uses the short "gcm.n." prefix, the
     * long form is tried: a missing "gcm.n.title" reads "gcm.notification.title" when that key
     * exists. Returns null when neither key is present.
     */
    public final String getStringParam(String key) {
        Bundle extras = (Bundle) this.value;
        // fall back to the long "gcm.notification." form of a "gcm.n." key
        if (!extras.containsKey(key) && key.startsWith("gcm.n.")) {
            String alternateKey;
            if (key.startsWith("gcm.n.")) {
                alternateKey = key.replace("gcm.n.", "gcm.notification.");
            } else {
                alternateKey = key;
            }

            if (((Bundle) this.value).containsKey(alternateKey)) {
                key = alternateKey;
            }
        }

        return extras.getString(key);
    }
    
    
    
    /**
     * Returns null for a missing or empty value and, after logging a warning, for text that does
     * not parse: "42" gives 42, and "4x" gives null.
     */
    public final Integer getIntegerParam(String key) {
        String raw = getStringParam(key);
        Object parsed = null;
        if (TextUtils.isEmpty(raw)) {
            return null;
        } else {
            try {
                Integer number = Integer.parseInt(raw);
                parsed = number;
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + raw + ") into an int");
            }

            return (Integer) parsed;
        }
    }
    
    
    
    /**
     * First returns the literal value for key when it is non-empty. Otherwise key plus "_loc_key"
     * names a string resource in packageName, and key plus "_loc_args" may hold a JSON array of
     * format arguments. For example, the args ["5"] call getString(id, "5"). Null results when no
     * name is given, no resource matches, or an argument is missing.
     */
    public final String getLocalizedMessage(Resources resources, String packageName, String key) {
        Object message = null;
        String text = getStringParam(key);
        if (!TextUtils.isEmpty(text)) {
            return text;
        } else {
            text = getStringParam(key + "_loc_key");
            if (TextUtils.isEmpty(text)) {
                return (String) message;
            } else {
                int identifier = resources.getIdentifier(text, "string", packageName);
                if (identifier == 0) {
                    Log.w("NotificationParams", stripNotificationPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.");
                    return (String) message;
                } else {
                    JSONArray jsonArgs = getJsonArrayParam(key + "_loc_args");
                    String[] formatArgs;
                    if (jsonArgs == null) {
                        formatArgs = null;
                    } else {
                        int length = jsonArgs.length();
                        formatArgs = new String[length];

                        for(int index = 0; index < length; ++index) {
                            // optString turns each element, numbers included, into text for the
                            // format call.
                            formatArgs[index] = jsonArgs.optString(index);
                        }
                    }

                    if (formatArgs == null) {
                        message = resources.getString(identifier);
                    } else {
                        try {
                            message = resources.getString(identifier, (Object[]) formatArgs);
                        } catch (MissingFormatArgumentException e) {
                            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString((Object[]) formatArgs) + " Default value will be used.", e);
                        }
                    }

                    return (String) message;
                }
            }
        }
    }
    
    
    
    /**
     * Returns null for a missing or empty value and, after logging a warning, for text that is not
     * a JSON array.
     */
    public final JSONArray getJsonArrayParam(String key) {
        String raw = getStringParam(key);
        Object parsed = null;
        if (TextUtils.isEmpty(raw)) {
            return null;
        } else {
            try {
                JSONArray array = new JSONArray(raw);
                parsed = array;
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + raw + ", falling back to default");
            }

            return (JSONArray) parsed;
        }
    }
    

    /**
     * The lock is held only while the wrapper is built. Collections.unmodifiableSet returns a live
     * read-only view, so later changes to the set show through it, and iterating the view takes no
     * lock.
     */
    public final Set getUnmodifiableSet() {
        Set set = (Set) this.value;
        synchronized(set) {
            return Collections.unmodifiableSet((Set) this.value);
        }
    }

    /**
     * Used for every role whose value is created outside this class, such as a drawer layout,
     * activity or VPN bridge.
     */
    public DispatchingWrapper(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public DispatchingWrapper(TextView view) {
        this.type = 7;
        // The null check runs before the helper is built, so a null view fails here with a clear
        // message.
        if (view == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.value = new TextViewHelper(view);
    }
    
}
