// Stand-in for the Google Mobile Ads SDK's native ad implementation (R8 names kept): loads a fixed test ad when the unit id is non-empty.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import i4.b_2;
import i4.j_2;
import p4.n2_2;
import w4.c_2;

public class wn extends c_2 {
    public final String adUnitId;
    /** Icon; null when the ad has none. */
    public vn c;
    public String headline = "Test Ad";
    public String body = "This is a test native ad.";
    public String callToAction = "Open";
    public String advertiser;
    public String price;
    public String store;
    public Double starRating;
    public final n2_2 mediaContent = new n2_2();
    public boolean destroyed;

    public wn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Answers on the main looper: onNativeAdLoaded with a new ad for a non-empty unit id, otherwise
     * adListener.b with a load error.
     */
    public static void load(Context context, String adUnitId, c_2.OnLoadedListener listener, b_2 adListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                adListener.b(new j_2(1, "Invalid request: the ad unit id is empty."));
            } else {
                listener.onNativeAdLoaded(new wn(adUnitId));
            }
        });
    }

    @Override
    public String b() {
        return advertiser;
    }

    @Override
    public String c() {
        return body;
    }

    @Override
    public String d() {
        return callToAction;
    }

    @Override
    public String e() {
        return headline;
    }

    @Override
    public n2_2 f() {
        return mediaContent;
    }

    @Override
    public String g() {
        return price;
    }

    @Override
    public Double h() {
        return starRating;
    }

    @Override
    public String i() {
        return store;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
