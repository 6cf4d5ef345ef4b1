// Stand-in for the Google Mobile Ads SDK's native ad mapper (R8 names kept): the adapter's override flags.
package com.google.ads.mediation;

public class a_2 {
    /** Override impression recording. */
    public boolean m;
    /** Override click handling. */
    public boolean n;
}
