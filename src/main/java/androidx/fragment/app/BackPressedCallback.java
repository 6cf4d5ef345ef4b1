/*
 * Sends a back press to the action chosen by kind, with owner as that action's target; enabled
 * goes straight to the superclass.
 */
package androidx.fragment.app;

import com.syrorix.app.MainActivity;

/** Back-press handlers behind a kind. Kind 1: MainActivity's back handler. */
public final class BackPressedCallback extends FragmentActivity.OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public BackPressedCallback(int kind, Object owner, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            // For this kind, owner must be a MainActivity, or the cast throws ClassCastException.
            case 1:
                // Pops the top screen, or shows the exit prompt on the root screen.
                ((MainActivity) owner).popFragment();
                return;
            default:
                return;
        }
    }
}
