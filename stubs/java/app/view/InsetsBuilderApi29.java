// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl29.
package app.view;

public class InsetsBuilderApi29 extends InsetsBuilderBase {
    public InsetsBuilderApi29() {
    }
}
