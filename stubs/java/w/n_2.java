// Stand-in for the ConstraintLayout solver's BasicMeasure.Measurer (R8 names kept).
package w;

public interface n_2 {
    /** Measures the widget and writes the result into measure. */
    void b(v.d_2 widget, b_2 measure);
}
