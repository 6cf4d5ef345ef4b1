// Stand-in for the ConstraintLayout solver's ConstraintWidget (R8 names kept): holds a widget's size values.
package v;

public class d_2 {
    /** Dimension behaviour, horizontal and vertical: 1 fixed, 2 wrap content, 3 match constraint, 4 match parent. */
    public int[] p0 = {1, 1};
    /** Dimension ratio; 0 means none. */
    public float W;
    /** Resolved match-constraint default, horizontal and vertical; 4 is "by ratio". */
    public int[] t_3 = new int[2];
    /** Has a baseline. */
    public boolean E;
    /** Minimum width. */
    public int b0;
    /** Minimum height. */
    public int c0;

    int width;
    int height;
    int baseline;

    /** Width. */
    public int r() {
        return width;
    }

    /** Height. */
    public int l() {
        return height;
    }

    /** Sets the width, never below the minimum width. */
    public void P(int w) {
        width = Math.max(w, b0);
    }

    /** Sets the height, never below the minimum height. */
    public void M(int h) {
        height = Math.max(h, c0);
    }

    /** Sets the baseline distance. */
    public void J(int distance) {
        // This stub leaves E as it is, while ConstraintLayout's setBaselineDistance also sets
        // hasBaseline to whether the distance is above zero.
        baseline = distance;
    }
}
