// Stand-in for the Google Mobile Ads SDK's MediaContent (R8 name kept): a native ad's main media.
package p4;

import android.graphics.drawable.Drawable;

public class n2_2 {
    public Drawable image;
}
