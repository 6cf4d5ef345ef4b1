// Stand-in for com.google.firebase.inject.Provider (also the dagger-style provider role): supplies an instance on demand.
package app.inject;

public interface Provider {
    Object get();
}
