// Stand-in for androidx.activity's ActivityResult: the result code.
package androidx.activity.result;

/**
 * Holds no result Intent, unlike androidx.
 */
public final class ActivityResult {
    private final int resultCode;

    public ActivityResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
