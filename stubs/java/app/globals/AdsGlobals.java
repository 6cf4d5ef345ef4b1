// Stand-in for the ads SDK's internal service locator: one shared instance holding its launchers.
package app.globals;

import app.launch.IntentLauncher;
import app.overlay.OverlayLauncher;

public final class AdsGlobals {
    public static AdsGlobals instance = new AdsGlobals();

    public final OverlayLauncher overlayLauncher = new OverlayLauncher();
    public final IntentLauncher intentLauncher = new IntentLauncher();
}
