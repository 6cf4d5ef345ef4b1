// Stand-in for a Google Mobile Ads SDK internal object (R8 name kept); only its type is used.
package com.google.android.gms.internal.ads;

public class qf {
}
