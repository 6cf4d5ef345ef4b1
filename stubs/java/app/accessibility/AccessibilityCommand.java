// Stand-in for androidx.core's AccessibilityViewCommand (arguments dropped).
package app.accessibility;

import android.view.View;

public interface AccessibilityCommand {
    boolean perform(View view);
}
