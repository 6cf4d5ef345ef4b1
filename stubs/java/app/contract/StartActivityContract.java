// Stand-in for androidx.activity's ActivityResultContracts.StartActivityForResult.
package app.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class StartActivityContract {
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    public ActivityResult parseResult(int resultCode, Intent intent) {
        // Drops the intent that the real contract keeps as result data.
        return new ActivityResult(resultCode);
    }
}
