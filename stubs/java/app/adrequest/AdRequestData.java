// Stand-in for the data of the ads SDK's AdRequest.Builder: test devices and network extras.
package app.adrequest;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class AdRequestData {
    public final Set<String> testDevices = new HashSet<>();
    /** One extras bundle per adapter class name. */
    public final Bundle networkExtras = new Bundle();
}
