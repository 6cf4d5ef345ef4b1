// Stand-in for the Google Mobile Ads SDK's custom-format native ad (R8 name kept); only its presence is tested.
package com.google.android.gms.internal.ads;

public class zh {
}
