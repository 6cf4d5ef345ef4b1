// Stand-in for androidx.core's InputContentInfoCompat implementation interface (R8 names kept).
package q0;

import android.content.ClipDescription;
import android.net.Uri;

public interface g_2 {
    ClipDescription d();

    /** The platform InputContentInfo, or null where there is none. */
    Object g();

    /** Content URI. */
    Uri h();

    /** Requests (or releases) the URI permission. */
    void j();

    /** Link URI. */
    Uri k();
}
