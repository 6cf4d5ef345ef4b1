// Stand-in for a dependency-injection provider of the Application.
package app.common;

import android.app.Application;

public final class ApplicationProvider implements ValueProvider {
    private final Application application;

    public ApplicationProvider(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return application;
    }
}
