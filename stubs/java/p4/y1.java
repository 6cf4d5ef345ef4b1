// Stand-in for the Google Mobile Ads SDK's IVideoController binder interface (R8 names kept).
package p4;

import android.os.RemoteException;

public interface y1 {
    /** Sets the video lifecycle callbacks. */
    void T2(y2_2 callbacks) throws RemoteException;
}
