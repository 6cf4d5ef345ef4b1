// Stand-in for the Google Mobile Ads SDK's AdOverlayInfoParcel (R8 field names kept): what an ad overlay shows and who is told.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.o60;

import app.listener.AdEventListener;
import app.request.AdRequest;

public class AdOverlayInfoParcel implements Parcelable {
    /** The ad's web view; d() is its host activity. */
    public static class AdWebView {
        public Activity activity;

        public AdWebView(Activity activity) {
            this.activity = activity;
        }

        public Activity d() {
            return activity;
        }
    }

    /** Version information; u = use the client jar. */
    public static class VersionInfo {
        public boolean u;
    }

    /** Overlay type; 4 = launch the ad's own intent. */
    public int B;
    /** Ad-launcher intent info; null when there is nothing to launch. */
    public Object t;
    public AdEventListener s;
    public o60 L;
    public AdWebView u;
    public AdRequest r;
    /** The overlay handed to OverlayLauncher. */
    public Object z;
    public VersionInfo D = new VersionInfo();

    public AdOverlayInfoParcel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Only the overlay type and the client-jar flag cross a parcel; the listeners stay in-process. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The SDK's parcel carries many more fields; this stub writes only these two.
        dest.writeInt(B);
        dest.writeInt(D.u ? 1 : 0);
    }

    public static final Creator<AdOverlayInfoParcel> CREATOR = new Creator<AdOverlayInfoParcel>() {
        @Override
        public AdOverlayInfoParcel createFromParcel(Parcel in) {
            AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
            parcel.B = in.readInt();
            parcel.D.u = in.readInt() != 0;
            return parcel;
        }

        @Override
        public AdOverlayInfoParcel[] newArray(int size) {
            return new AdOverlayInfoParcel[size];
        }
    };
}
