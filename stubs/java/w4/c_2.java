// Stand-in for the Google Mobile Ads SDK's NativeAd (R8 names kept): the loaded native ad's assets.
package w4;

import p4.n2_2;

public abstract class c_2 {
    /** Receives a loaded native ad. */
    public interface OnLoadedListener {
        void onNativeAdLoaded(c_2 ad);
    }

    /** Advertiser. */
    public abstract String b();

    /** Body. */
    public abstract String c();

    /** Call to action. */
    public abstract String d();

    /** Headline. */
    public abstract String e();

    /** Media content. */
    public abstract n2_2 f();

    /** Price. */
    public abstract String g();

    /** Star rating. */
    public abstract Double h();

    /** Store. */
    public abstract String i();

    public abstract void destroy();
}
