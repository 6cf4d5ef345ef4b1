// Stand-in for the ads SDK's AdLauncherIntentInfoParcel: what to launch and whether the ad's activity hosts it.
package app.request;

import android.content.Intent;

public class AdRequest {
    public Intent intent;
    // Use the ad's host activity as the launching context.
    public boolean enabled;
    // The launch listener; may be null.
    public Object extras;
}
