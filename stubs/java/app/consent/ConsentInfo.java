// Stand-in for the UMP consent SDK's ConsentInformation: the info request answers "not required" and there is no form.
package app.consent;

public class ConsentInfo {
    public static final int STATUS_UNKNOWN = 0;
    /**
     * No REQUIRED value is defined, unlike the UMP SDK's ConsentStatus, which uses 2 for it.
     */
    public static final int STATUS_NOT_REQUIRED = 1;
    public static final int STATUS_OBTAINED = 3;

    /** Receives a finished info request. */
    public interface OnUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Receives a failed info request. */
    public interface OnUpdateFailureListener {
        void onConsentInfoUpdateFailure(ConsentError error);
    }

    public final Object lock = new Object();
    /** Set when an info request has been made. */
    public boolean requested;
    public final app.work.WorkQueue queue = new app.work.WorkQueue(this);
    public volatile int status = STATUS_UNKNOWN;

    public int getConsentStatus() {
        return status;
    }

    public boolean canRequestAds() {
        return status == STATUS_NOT_REQUIRED || status == STATUS_OBTAINED;
    }
}
