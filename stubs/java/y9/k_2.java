// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (R8 names kept): full-screen ad events.
package y9;

public abstract class k_2 {
    /** Ad clicked. */
    public void u() {
    }

    /** Ad dismissed its full-screen content. */
    public void v() {
    }

    /** Ad failed to show its full-screen content. */
    public void w() {
    }

    /** Ad recorded an impression. */
    public void x() {
    }

    /** Ad showed its full-screen content. */
    public void y() {
    }
}
