/*
 * Starts the ad side of the app and fills native-ad views. The constructor refreshes AdConfig
 * before building AdsManager, so the placement lookup inside AdsManager sees the fresh config;
 * building it replaces any earlier MainActivity.nativeAds. render is static and shared: AdsManager
 * calls it when a pending ad arrives, and showNativeAd delegates to it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.farannvp.masterpro.org.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.wn;
import com.syrorix.app.MainActivity;

import app.remote.AdConfig;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Built once at start (MainActivity.connector): reads the ad switch, preloads the home native ad
 * into MainActivity.nativeAds (its answer goes to status) and shows native ads in holders.
 */
public final class AdController {
    public final Context context;
    public final Activity activity;

    public AdController(Context context, Activity activity, LoadResultListener status) {
        this.context = context;
        this.activity = activity;
        // Must run before AdsManager is built, because that constructor reads its placement
        // straight away.
        AdConfig.refresh();
        MainActivity.nativeAds = new AdsManager(activity, context, status);
    }

    public void showNativeAd(wn ad, FrameLayout holder) {
        render(ad, holder);
    }

    /** Binds ad to a new container_admob_native_ads view that replaces holder's content. */
    public static void render(NativeAd ad, ViewGroup holder) {
        if (ad == null || holder == null) {
            return;
        }
        // Inflated with attachToRoot false and added by hand after the old content is removed, so
        // repeated calls replace the ad instead of stacking views.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(holder.getContext())
                .inflate(R.layout.container_admob_native_ads, holder, false);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Each asset view is registered with the NativeAdView first, because the getters below
        // read the views back from the ad view.
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        setText(adView.getHeadlineView(), ad.getHeadline());
        setText(adView.getBodyView(), ad.getBody());
        setText(adView.getCallToActionView(), ad.getCallToAction());
        setText(adView.getPriceView(), ad.getPrice());
        setText(adView.getStoreView(), ad.getStore());
        setText(adView.getAdvertiserView(), ad.getAdvertiser());
        if (mediaView != null && ad.getMediaContent() != null) {
            mediaView.setMediaContent(ad.getMediaContent());
        }
        View iconView = adView.getIconView();
        if (iconView != null) {
            // The icon is read only when ad is a wn with a non-null c; any other NativeAd leaves
            // the icon hidden.
            boolean hasIcon = ad instanceof wn && ((wn) ad).c != null;
            if (hasIcon) {
                ((ImageView) iconView).setImageDrawable(((wn) ad).c.b);
            }
            // GONE removes the icon's space, unlike the INVISIBLE used for missing texts and
            // stars.
            iconView.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
        }
        View starsView = adView.getStarRatingView();
        if (starsView != null) {
            if (ad.getStarRating() != null) {
                ((RatingBar) starsView).setRating(ad.getStarRating().floatValue());
            }
            // A missing rating keeps its space, as INVISIBLE.
            starsView.setVisibility(ad.getStarRating() != null ? View.VISIBLE : View.INVISIBLE);
        }
        // Called after every asset view is filled, so the view is tied to the ad with its assets
        // already in place.
        adView.setNativeAd(ad);
        holder.removeAllViews();
        holder.addView(adView);
        holder.setVisibility(View.VISIBLE);
    }

    /** An absent text keeps its view's space (INVISIBLE), as in the disconnect dialog. */
    private static void setText(View view, String text) {
        if (view == null) {
            return;
        }
        if (text == null) {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        // Button extends TextView, so the one cast covers both; views of any other type only get
        // their visibility set.
        if (view instanceof Button || view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        view.setVisibility(View.VISIBLE);
    }
}
