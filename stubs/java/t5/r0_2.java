// Stand-in for the UMP consent SDK's internal error (R8 names kept): a message and an error code.
package t5;

public class r0_2 extends Exception {
    /** Error code (3 = invalid configuration). */
    public final int a;

    public r0_2(String message, int code) {
        super(message);
        this.a = code;
    }
}
