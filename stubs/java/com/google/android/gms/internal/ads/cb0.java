// Stand-in for the Google Mobile Ads SDK's VideoController.VideoLifecycleCallbacks (R8 name kept).
package com.google.android.gms.internal.ads;

public abstract class cb0 {
}
