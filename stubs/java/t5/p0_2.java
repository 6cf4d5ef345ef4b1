// Stand-in for the UMP consent SDK's internal provider interface (R8 names kept).
package t5;

public interface p0_2 {
    /** Returns the provided object. */
    Object b();
}
