// Stand-in for datatransport's TransportContext value (R8 names kept).
package x3;

public class i_2 {
    public final String a;
    /** Extras, may be null. */
    public final byte[] b;
    public final u3.d_2 c;

    public i_2(String backendName, byte[] extras, u3.d_2 priority) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }
}
