// Stand-in for androidx.activity's ActivityResult (R8 names kept): r = the result code.
package androidx.activity.result;

public final class ActivityResult {
    public final int r;

    public ActivityResult(int resultCode) {
        this.r = resultCode;
    }
}
