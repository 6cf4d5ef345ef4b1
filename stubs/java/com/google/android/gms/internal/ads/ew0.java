// Stand-in for the ads SDK's future callback (R8 names kept): v = onFailure, g = onSuccess.
package com.google.android.gms.internal.ads;

public interface ew0 {
    void v(Throwable error);

    void g(Object result);
}
