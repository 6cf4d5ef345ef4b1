// Stand-in for androidx.lifecycle's MutableCreationExtras: starts as a copy of the given extras.
package androidx.lifecycle.viewmodel;

public final class MutableCreationExtras extends CreationExtras {

    public MutableCreationExtras(CreationExtras initial) {
        map.putAll(initial.map);
    }
}
