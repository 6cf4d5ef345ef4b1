// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl30.
package app.view;

public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
    public InsetsBuilderApi30() {
    }
}
