// Stand-in for the Google Mobile Ads SDK's remote mediation-adapter listener (R8 names kept).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface gm {
    /** Ad clicked. */
    void s() throws RemoteException;

    /** Ad closed. */
    void o() throws RemoteException;

    /** Ad impression. */
    void p() throws RemoteException;

    /** Ad opened. */
    void N3() throws RemoteException;
}
