// Stand-in for the UMP consent SDK's request jobs: kind 3 is the consent-info update, answered "not required" on the main looper.
package app.jobs;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.consent.ConsentInfo;
import app.params.RequestParams;
import app.work.WorkQueue;

public final class RequestJob implements Runnable {
    public final int kind;
    public final WorkQueue queue;
    public final Activity activity;
    public final RequestParams params;
    public final ConsentInfo.OnUpdateSuccessListener success;
    public final ConsentInfo.OnUpdateFailureListener failure;

    public RequestJob(WorkQueue queue, Activity activity, RequestParams params,
                      ConsentInfo.OnUpdateSuccessListener success, ConsentInfo.OnUpdateFailureListener failure, int kind) {
        this.kind = kind;
        this.queue = queue;
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        if (kind != 3) {
            return;
        }
        // Nothing is fetched: every device is outside the consent regions here.
        queue.info.status = ConsentInfo.STATUS_NOT_REQUIRED;
        // The failure listener is never called, while a real update request reports errors through
        // it.
        new Handler(Looper.getMainLooper()).post(success::onConsentInfoUpdateSuccess);
    }
}
