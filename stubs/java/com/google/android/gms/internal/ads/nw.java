// Stand-in for the Google Mobile Ads SDK's mediation listener wrapper (R8 names kept): s = remote listener, t = native mapper, u = custom native ad.
package com.google.android.gms.internal.ads;

import t4.l_2;
import com.google.android.gms.ads.LoadAdError;

public class nw implements l_2 {
    public Object s;
    public Object t;
    public Object u;
    public LoadAdError lastError;

    public nw(gm listener) {
        this.s = listener;
    }

    /** Ad failed to load: kept and logged. */
    public void i(LoadAdError error) {
        lastError = error;
        vs.b("Adapter called onAdFailedToLoad with error. " + error);
    }
}
