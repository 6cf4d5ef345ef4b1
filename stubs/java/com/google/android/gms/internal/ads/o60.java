// Stand-in for the Google Mobile Ads SDK's overlay event listener (R8 names kept): F = the overlay was launched directly.
package com.google.android.gms.internal.ads;

public interface o60 {
    void F();
}
