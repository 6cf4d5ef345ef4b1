// Stand-in for the Google Mobile Ads SDK's log utility (R8 names kept): b = debug, i = warning, e = error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class vs {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
