// Stand-in for the ads SDK's request-outcome listener (R8 names kept): s = failure, k = success.
package com.google.android.gms.internal.ads;

public interface c31 {
    void s(int code, long startTime, String reason);

    void k(int code, long startTime);
}
