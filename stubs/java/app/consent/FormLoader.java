// Stand-in for the UMP consent SDK's form loader: its config stays null, so no form can be built.
package app.consent;

import java.util.concurrent.atomic.AtomicReference;

import app.forms.FormBuilder;

public class FormLoader {
    public final AtomicReference<FormConfig> config = new AtomicReference<>();
    public final LazyProvider builderProvider = new LazyProvider(FormBuilder::new);
}
