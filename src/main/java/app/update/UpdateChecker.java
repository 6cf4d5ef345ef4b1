/*
 * Opens the update offer from the backend settings once they have been loaded; the context and
 * activity are only kept as fields.
 */
package app.update;

import android.app.Activity;
import android.content.Context;

import app.config.ServerConfig;
import app.dialogs.UpdateDialog;

/**
 * Offers an update when the backend's "version_details" name a newer version than the installed
 * one; UpdateDialog decides and shows.
 */
public final class UpdateChecker {
    public final Context context;
    public final Activity activity;

    public UpdateChecker(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        // Without loaded settings no dialog is built.
        if (ServerConfig.settings != null) {
            new UpdateDialog(activity, ServerConfig.settings);
        }
    }
}
