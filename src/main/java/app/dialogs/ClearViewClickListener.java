/*
 * Closes a DialogHolder's dialog on click, first releasing the shared native ad and then running
 * the stored task.
 */
package app.dialogs;

import android.view.View;

import app.home.UiTask;
import com.google.android.gms.ads.nativead.NativeAd;

public final class ClearViewClickListener implements View.OnClickListener {
    public final Runnable action;
    public final DialogHolder holder;
    public final boolean skipAction;

    public ClearViewClickListener(DialogHolder dialogHolder, UiTask uiTask) {
        this.holder = dialogHolder;
        this.skipAction = false;
        this.action = uiTask;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NativeAd loadedAd;
        DialogHolder dialogHolder = this.holder;
        loadedAd = DialogHolder.nativeAd;
        // The ad is static and shared by every DialogHolder, so clearing it here affects all of
        // them. Its views are removed from the container before destroy, and the field is nulled
        // so a later click skips this block.
        if (loadedAd != null) {
            if (dialogHolder.container != null) {
                dialogHolder.container.removeAllViews();
            }
            DialogHolder.nativeAd.destroy();
            DialogHolder.nativeAd = null;
        }
        // skipAction is set false in the only constructor, so the task runs on every click.
        if (!this.skipAction) {
            this.action.run();
        }
        dialogHolder.dialog.dismiss();
    }
}
