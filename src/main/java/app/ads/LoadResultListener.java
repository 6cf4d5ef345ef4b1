/*
 * Receives the final success flag of a load, with a null result on failure.
 */
package app.ads;

import com.google.android.gms.internal.ads.wn;

public interface LoadResultListener {
    void onResult(boolean success, wn result);
}
