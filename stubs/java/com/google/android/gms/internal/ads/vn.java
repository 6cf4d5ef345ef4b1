// Stand-in for the Google Mobile Ads SDK's native ad image (R8 names kept): b is its drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public class vn {
    public final Drawable b;

    public vn(Drawable drawable) {
        this.b = drawable;
    }
}
