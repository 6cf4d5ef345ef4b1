// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl (pre-29 builder).
package app.view;

public class InsetsBuilderBase {
    public InsetsBuilderBase() {
    }
}
