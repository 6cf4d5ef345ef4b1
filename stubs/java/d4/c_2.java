// Stand-in for datatransport's SchedulerConfig.ConfigValue (R8 names kept): an immutable value.
package d4;

import java.util.Set;

public class c_2 {
    /** Delta in ms. */
    public final long a;
    /** Maximum allowed delay in ms. */
    public final long b;
    public final Set<b_2> c;

    public c_2(long delta, long maxAllowedDelay, Set<b_2> flags) {
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.a = delta;
        this.b = maxAllowedDelay;
        this.c = flags;
    }
}
