// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (R8 names kept): one answer per load.
package s4;

import i4.j_2;

public abstract class b_2 {
    /** The load failed. */
    public void C(j_2 error) {
    }

    /** The load succeeded; ad is the loaded ad. */
    public void D(Object ad) {
    }
}
