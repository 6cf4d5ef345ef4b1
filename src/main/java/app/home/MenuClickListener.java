/*
 * Handles clicks for HomeFragment's controls, with one class serving many buttons through an
 * action code fixed at construction. Action 0 reads the static HomeFragment.buttonState to choose
 * between a progress dialog, a yes/no dialog with an optional native ad, or a connect attempt that
 * may first show a full-screen ad. Action 1 opens the servers list, actions 2 to 5 launch outside
 * activities through intents, and the rest swap in other fragments through
 * MainActivity.showFragment. The dialogs get listeners that call back into the owner fragment
 * through a UiTask.
 */
package app.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.syrorix.app.MainActivity;
import app.actions.ActionClickListener;
import app.ads.FullScreenCallback;
import app.config.ServerConfig;
import app.dialogs.AnimationStartClickListener;
import app.dialogs.ClearViewClickListener;
import app.dialogs.DialogHolder;
import app.dialogs.LoadingAnimator;
import app.dialogs.UpdateDialog;
import app.widget.ActionCallback;
import com.syrorix.app.ui.BaseDialog;
import app.host.ActivityHost;
import com.farannvp.masterpro.org.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.vn;
import com.google.android.gms.internal.ads.wn;

import java.util.Objects;

import p4.n2_2;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * action picks the branch onClick runs; owner is the fragment every branch reads, changes or
     * launches from.
     */
    public final int action;
    public final HomeFragment owner;

    public MenuClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.owner = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // buttonState is read once before the switch; only actions 0 and 1 look at it.
        int state = HomeFragment.buttonState;
        int action = this.action;
        HomeFragment owner = this.owner;
        switch (action) {
            case 0:
                // State 101: a BaseDialog from dialog_new_diconnect with a spinning logo and
                // yes/no buttons. LoadingAnimator gathers the dialog, title view, logo view and
                // animation so the button listeners can reach them after this method returns. The
                // yes listener also receives UiTask action 1, which only clears the native ads
                // when run, and the no button gets ActionClickListener action 6.
                if (state == 101) {
                    FragmentActivity activity = owner.requireActivity();
                    Context context = owner.requireContext();
                    UiTask uiTask = new UiTask(owner, 1);
                    LoadingAnimator loadingAnimator = new LoadingAnimator();
                    BaseDialog dialog = new BaseDialog(activity);
                    loadingAnimator.dialog = dialog;
                    dialog.setContentView(R.layout.dialog_new_diconnect);
                    TextView textView = (TextView) dialog.findViewById(R.id.dbt_title);
                    loadingAnimator.messageView = textView;
                    Button button = (Button) dialog.findViewById(R.id.dyn_btn_yes);
                    Button button2 = (Button) dialog.findViewById(R.id.dyn_btn_no);
                    button.setTextColor(d0.i_2.b(context, R.color.white));
                    button2.setTextColor(d0.i_2.b(context, R.color.navy_blue));
                    textView.setText(activity.getResources().getString(R.string.boost_time_title));
                    // Cancelable means the back key can dismiss the dialog without either button's
                    // listener running.
                    dialog.setCancelable(true);
                    ImageView imageView = (ImageView) dialog.findViewById(R.id.dbt_iv_process);
                    loadingAnimator.logoView = imageView;
                    // A 1 passed as pivot type is Animation.RELATIVE_TO_SELF, so 0.5f, 0.5f puts
                    // the pivot at the logo's centre. The turn runs from 0 to 359 degrees in 1300
                    // ms; repeat count -1 is Animation.INFINITE, and LinearInterpolator keeps the
                    // speed even across repeats.
                    RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 359.0f, 1, 0.5f, 1, 0.5f);
                    loadingAnimator.spinAnimation = rotateAnimation;
                    rotateAnimation.setDuration(1300L);
                    rotateAnimation.setRepeatCount(-1);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    button.setOnClickListener(new AnimationStartClickListener(loadingAnimator, button, button2, context, activity, uiTask));
                    button2.setOnClickListener(new ActionClickListener(6, loadingAnimator));
                    // The animation is attached to the logo before show(), so it is in place when
                    // the dialog first draws.
                    imageView.setAnimation(rotateAnimation);
                    dialog.show();
                    return;
                }
                // State 102: a yes/no AlertDialog from dialog_yes_or_no carrying the
                // disconnect_text question, with room for a native ad. DialogHolder carries the ad
                // container and later the dialog, so the button listeners built below can reach
                // both.
                if (state == 102) {
                    FragmentActivity activity2 = owner.requireActivity();
                    UiTask uiTask2 = new UiTask(owner, 0);
                    DialogHolder dialogHolder2 = new DialogHolder();
                    dialogHolder2.container = null;
                    // No title, message or builder buttons are set; the inflated view supplies all
                    // the content.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity2, R.style.AlertDialog);
                    View inflate = activity2.getLayoutInflater().inflate(R.layout.dialog_yes_or_no, (ViewGroup) null);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.dyn_tv_description);
                    Button button3 = (Button) inflate.findViewById(R.id.dyn_btn_yes);
                    Button button4 = (Button) inflate.findViewById(R.id.dyn_btn_no);
                    // The ad holder is looked up before the ad check below, since both branches
                    // use it.
                    FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.dyn_native_ads_holder);
                    dialogHolder2.container = frameLayout;
                    // The ad comes from the static DialogHolder.nativeAd. When it is null, the
                    // holder is emptied and set to 8 (View.GONE), leaving only the question and
                    // the buttons.
                    NativeAd nativeAd = DialogHolder.nativeAd;
                    if (nativeAd != null) {
                        // Each asset view is registered with the NativeAdView before it is filled,
                        // and setNativeAd further down binds the ad to this layout only after
                        // every view holds its content.
                        NativeAdView nativeAdView = (NativeAdView) activity2.getLayoutInflater().inflate(R.layout.container_admob_native_ads, (ViewGroup) null);
                        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
                        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
                        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
                        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
                        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
                        View headlineView = nativeAdView.getHeadlineView();
                        // Every requireNonNull here throws NullPointerException at once if the
                        // layout lacks a view or the ad has no media content; nothing in onClick
                        // catches it, so the click fails before the dialog is shown.
                        Objects.requireNonNull(headlineView);
                        ((TextView) headlineView).setText(nativeAd.getHeadline());
                        MediaView mediaView = nativeAdView.getMediaView();
                        Objects.requireNonNull(mediaView);
                        n2_2 mediaContent = nativeAd.getMediaContent();
                        Objects.requireNonNull(mediaContent);
                        mediaView.setMediaContent(mediaContent);
                        // Optional text assets share one pattern: null hides the view with
                        // INVISIBLE, which keeps its space, and a value makes it VISIBLE and fills
                        // it. An ad without a price, for example, leaves a blank gap where the
                        // price sits.
                        if (nativeAd.getBody() == null) {
                            View bodyView = nativeAdView.getBodyView();
                            Objects.requireNonNull(bodyView);
                            bodyView.setVisibility(View.INVISIBLE);
                        } else {
                            View bodyView2 = nativeAdView.getBodyView();
                            Objects.requireNonNull(bodyView2);
                            bodyView2.setVisibility(View.VISIBLE);
                            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                        }
                        if (nativeAd.getCallToAction() == null) {
                            View callToActionView = nativeAdView.getCallToActionView();
                            Objects.requireNonNull(callToActionView);
                            callToActionView.setVisibility(View.INVISIBLE);
                        } else {
                            View callToActionView2 = nativeAdView.getCallToActionView();
                            Objects.requireNonNull(callToActionView2);
                            callToActionView2.setVisibility(View.VISIBLE);
                            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                        }
                        // The cast to wn reads field c; unlike the other optional assets, a null
                        // there hides the icon view with GONE, so the layout closes up around it.
                        wn internalAd = (wn) nativeAd;
                        vn icon = internalAd.c;
                        if (icon == null) {
                            View iconView = nativeAdView.getIconView();
                            Objects.requireNonNull(iconView);
                            iconView.setVisibility(View.GONE);
                        } else {
                            View iconView2 = nativeAdView.getIconView();
                            Objects.requireNonNull(iconView2);
                            ((ImageView) iconView2).setImageDrawable(icon.b);
                            nativeAdView.getIconView().setVisibility(View.VISIBLE);
                        }
                        if (nativeAd.getPrice() == null) {
                            View priceView = nativeAdView.getPriceView();
                            Objects.requireNonNull(priceView);
                            priceView.setVisibility(View.INVISIBLE);
                        } else {
                            View priceView2 = nativeAdView.getPriceView();
                            Objects.requireNonNull(priceView2);
                            priceView2.setVisibility(View.VISIBLE);
                            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
                        }
                        if (nativeAd.getStore() == null) {
                            View storeView = nativeAdView.getStoreView();
                            Objects.requireNonNull(storeView);
                            storeView.setVisibility(View.INVISIBLE);
                        } else {
                            View storeView2 = nativeAdView.getStoreView();
                            Objects.requireNonNull(storeView2);
                            storeView2.setVisibility(View.VISIBLE);
                            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
                        }
                        // The rating is a boxed number; floatValue converts it for
                        // RatingBar.setRating.
                        if (nativeAd.getStarRating() == null) {
                            View starRatingView = nativeAdView.getStarRatingView();
                            Objects.requireNonNull(starRatingView);
                            starRatingView.setVisibility(View.INVISIBLE);
                        } else {
                            View starRatingView2 = nativeAdView.getStarRatingView();
                            Objects.requireNonNull(starRatingView2);
                            ((RatingBar) starRatingView2).setRating(nativeAd.getStarRating().floatValue());
                            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                        }
                        if (nativeAd.getAdvertiser() == null) {
                            View advertiserView = nativeAdView.getAdvertiserView();
                            Objects.requireNonNull(advertiserView);
                            advertiserView.setVisibility(View.INVISIBLE);
                        } else {
                            View advertiserView2 = nativeAdView.getAdvertiserView();
                            Objects.requireNonNull(advertiserView2);
                            ((TextView) advertiserView2).setText(nativeAd.getAdvertiser());
                            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                        }
                        nativeAdView.setNativeAd(nativeAd);
                        // removeAllViews clears anything already in the holder, so it shows only
                        // this ad view.
                        frameLayout.removeAllViews();
                        frameLayout.addView(nativeAdView);
                    } else {
                        frameLayout.removeAllViews();
                        dialogHolder2.container.setVisibility(View.GONE);
                    }
                    textView2.setText(activity2.getResources().getString(R.string.disconnect_text));
                    button4.setText(activity2.getResources().getString(R.string.no_cancel));
                    button3.setText(activity2.getResources().getString(R.string.yes_disconnect));
                    // No gets ActionClickListener action 4 and yes a ClearViewClickListener, both
                    // sharing dialogHolder2; yes also receives UiTask action 0, which sets
                    // fallbackEnabled and clears the native ads.
                    button4.setOnClickListener(new ActionClickListener(4, dialogHolder2));
                    button3.setOnClickListener(new ClearViewClickListener(dialogHolder2, uiTask2));
                    builder.setView(inflate);
                    builder.setCancelable(true);
                    AlertDialog create = builder.create();
                    // The holder gets the dialog after the listeners were attached; they share the
                    // same holder object, so it is filled before show() lets any button be
                    // pressed.
                    dialogHolder2.dialog = create;
                    create.show();
                    return;
                }
                // Any state other than 101 and 102 lands here, including 100.
                HomeFragment owner2 = owner;
                owner2.getClass();
                // When a full-screen ad object exists, it is shown in place of connecting here.
                // dialogShown makes FullScreenCallback attach only once per fragment, so repeated
                // clicks do not stack callbacks, while show() still runs on every click.
                InterstitialAd fullScreenAd = MainActivity.interstitialAd;
                if (fullScreenAd != null) {
                    if (!owner2.dialogShown) {
                        fullScreenAd.setFullScreenContentCallback(new FullScreenCallback(2, owner2));
                        owner2.dialogShown = true;
                    }
                    MainActivity.interstitialAd.show(owner2.requireActivity());
                    return;
                }
                // With no full-screen ad, fallbackEnabled is cleared before connect(), the same
                // pair of steps ResetConnectionTask runs, so HomeCallbacks.onConnectionResult does
                // not skip its ad and button-state work.
                owner2.fallbackEnabled = false;
                owner2.connect();
                return;
            case 1:
                // In state 101 the servers list waits behind the progress dialog for callback
                // action 9. In any other state ServersFragment is shown at once.
                if (state == 101) {
                    // adHelper.showDialog puts up the progress dialog first. The
                    // InterstitialLoader is given the string key "main_open_servers_list" and
                    // ActionCallback action 9, and the new object is not stored, so any effect
                    // must start from its constructor.
                    owner.adHelper.showDialog();
                    Context context2 = owner.requireContext();
                    FragmentActivity activity3 = owner.requireActivity();
                    ActionCallback callback = new ActionCallback(9, owner);
                    new androidx.emoji2.text.InterstitialLoader(context2, activity3, "main_open_servers_list", false, callback);
                    return;
                }
                ActivityHost host = owner.host;
                // The cast below requires host to be a MainActivity. Any other ActivityHost throws
                // ClassCastException.
                ServersFragment serversFragment = new ServersFragment();
                ((MainActivity) host).showFragment(owner, serversFragment, "ServersFragment", false);
                return;
            case 2:
                owner.getClass();
                // The drawer is closed before the try, so it shuts even when sharing fails. The
                // text joins app_name and UpdateDialog.updateUrl: name X with url U gives
                // "Download X : U", and a null url prints as "null".
                HomeFragment.drawerLayout.closeDrawers();
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", "Download " + owner.getResources().getString(R.string.app_name) + " : " + UpdateDialog.updateUrl);
                    intent.setType("text/plain");
                    // startActivity throws ActivityNotFoundException when no app accepts the
                    // intent; the catch turns that, or any other exception here, into a long toast
                    // and returns.
                    owner.startActivity(intent);
                    return;
                }
                catch (Exception e) {
                    FragmentActivity activity4 = owner.requireActivity();
                    e.toString();
                    Toast.makeText(activity4, "Can`t load at this moments.", Toast.LENGTH_LONG).show();
                    return;
                }
            case 3:
                owner.getClass();
                // Same drawer close and share text as action 2.
                HomeFragment.drawerLayout.closeDrawers();
                try {
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.SEND");
                    intent2.putExtra("android.intent.extra.TEXT", "Download " + owner.getResources().getString(R.string.app_name) + " : " + UpdateDialog.updateUrl);
                    intent2.setType("text/plain");
                    owner.startActivity(intent2);
                    return;
                }
                catch (Exception e) {
                    FragmentActivity activity5 = owner.requireActivity();
                    e.toString();
                    Toast.makeText(activity5, "Can`t load at this moments.", Toast.LENGTH_LONG).show();
                    return;
                }
            case 4:
                owner.getClass();
                try {
                    // A market: details URI is built from this app's package name and opened with
                    // ACTION_VIEW; with no app for that scheme the catch shows the toast.
                    Uri uri = Uri.parse("market://details?id=" + owner.requireActivity().getPackageName());
                    owner.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                }
                catch (Exception e) {
                    FragmentActivity activity6 = owner.requireActivity();
                    e.toString();
                    Toast.makeText(activity6, "Can`t load at this moments.", Toast.LENGTH_LONG).show();
                    return;
                }
            case 5:
                owner.getClass();
                try {
                    Intent intent3 = new Intent("android.intent.action.VIEW");
                    // The URL is read from ServerConfig.settings under privacy_policies_url inside
                    // the try, so a failed lookup, a null value or no app to open it all end in
                    // the same toast.
                    intent3.setData(Uri.parse(ServerConfig.settings.getString("privacy_policies_url")));
                    owner.startActivity(intent3);
                    return;
                }
                catch (Exception e) {
                    FragmentActivity activity7 = owner.requireActivity();
                    e.toString();
                    Toast.makeText(activity7, "Can`t load at this moments.", Toast.LENGTH_LONG).show();
                    return;
                }
            case 6:
                // Actions 6 to 8 and the default each pass a new fragment and its string tag to
                // MainActivity.showFragment; as with action 1, the cast throws ClassCastException
                // unless owner.host is a MainActivity. Actions 7 and 8 both open SettingsFragment.
                ActivityHost host2 = owner.host;
                AboutUsFragment aboutUsFragment = new AboutUsFragment();
                ((MainActivity) host2).showFragment(owner, aboutUsFragment, "AboutUsFragment", false);
                return;
            case 7:
                ActivityHost host3 = owner.host;
                SettingsFragment settingsFragment = new SettingsFragment();
                ((MainActivity) host3).showFragment(owner, settingsFragment, "SettingsFragment", false);
                return;
            case 8:
                ActivityHost host4 = owner.host;
                SettingsFragment settingsFragment2 = new SettingsFragment();
                ((MainActivity) host4).showFragment(owner, settingsFragment2, "SettingsFragment", false);
                return;
            // Any action code not listed, such as 9 or -1, opens ContactUsFragment.
            default:
                ActivityHost host5 = owner.host;
                ContactUsFragment contactUsFragment = new ContactUsFragment();
                ((MainActivity) host5).showFragment(owner, contactUsFragment, "ContactUsFragment", false);
                return;
        }
    }
}
