// Stand-in for the UMP consent SDK's caching provider (R8 names kept): asks its source once and keeps the result.
package t5;

public class v0_2 implements p0_2 {
    private p0_2 source;
    private Object value;
    private boolean done;

    @Override
    public synchronized Object b() {
        if (!done) {
            value = source.b();
            done = true;
        }
        return value;
    }
}
