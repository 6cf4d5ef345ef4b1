// Stand-in for the UMP consent SDK's form component builder: config in, components() with the form presenter provider out.
package app.forms;

import app.consent.FormConfig;
import app.consent.FormPresenter;
import app.consent.LazyProvider;

public class FormBuilder {
    /** The built components. */
    public static final class Components {
        public final LazyProvider presenterProvider;

        Components(FormConfig config) {
            presenterProvider = new LazyProvider(() -> new FormPresenter(config));
        }
    }

    public FormConfig config;

    public Components components() {
        return new Components(config);
    }
}
