// Stand-in for androidx.lifecycle's ViewModel: clear() calls onCleared() once.
package androidx.lifecycle;

public abstract class ViewModel {
    private boolean cleared;

    public final void clear() {
        if (!cleared) {
            cleared = true;
            onCleared();
        }
    }

    public final boolean isCleared() {
        return cleared;
    }

    protected void onCleared() {
    }
}
