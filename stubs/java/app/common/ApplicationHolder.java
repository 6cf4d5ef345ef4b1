// Stand-in for a dependency-injection module that holds the Application.
package app.common;

import android.app.Application;

public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
