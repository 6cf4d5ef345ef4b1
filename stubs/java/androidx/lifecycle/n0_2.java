// Stand-in for androidx.lifecycle's ViewModel (R8 names kept): a() = clear(), which calls onCleared() once.
package androidx.lifecycle;

public abstract class n0_2 {
    private boolean cleared;

    public final void a() {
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
