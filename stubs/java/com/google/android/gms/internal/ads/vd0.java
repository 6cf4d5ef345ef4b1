// Stand-in for the Google Mobile Ads SDK's internal ad loader (R8 names kept): Z3 converts a load error, a4 reports it.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;


public class vd0 {
    /** The internal form of a load error. */
    public static final class Error {
        public final int code;
        public final String message;

        public Error(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    public Error lastError;
    public String lastRequest;

    public static Error Z3(LoadAdError error) {
        return new Error(error.code, error.message);
    }

    /** Records a failed load for the request named by request. */
    public void a4(Error error, String request) {
        lastError = error;
        lastRequest = request;
        vs.b("Ad failed to load: " + error.code + " " + error.message + " (" + request + ")");
    }
}
