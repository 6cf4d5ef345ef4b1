// Stand-in for androidx.lifecycle's ViewModelStore (R8 names kept): a = the key-to-ViewModel map.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.HashMap;

public class q0_2 {
    public final HashMap<String, n0_2> a = new HashMap<>();

    /** Clears every held ViewModel and empties the store. */
    public final void clear() {
        for (n0_2 viewModel : new ArrayList<>(a.values())) {
            viewModel.a();
        }
        a.clear();
    }
}
