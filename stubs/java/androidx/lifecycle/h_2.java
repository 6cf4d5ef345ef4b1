// Stand-in for androidx.lifecycle's HasDefaultViewModelProviderFactory (R8 names kept): d() = the default creation extras.
package androidx.lifecycle;

public interface h_2 {
    g1.b_2 d();
}
