/*
 * Runs one of three jobs chosen by kind when the executor calls it, casting owner to what that job
 * needs: a HeartbeatController for kinds 0 and 1, an ApiRequestState otherwise. Kind 0 reads
 * stored heartbeat records, builds a JSON document and returns it gzipped and Base64-encoded as a
 * string; kind 1 appends a record with the current time and user agent. Both lock the controller.
 * Any other kind clears the queued reference and delivers a snapshot of a marked cache to a
 * ResultSink.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import app.ads.ApiRequestState;

import app.common.CallbackTarget;

import app.internal.UserAgentProvider;

import app.storage.ResultCache;
import app.storage.ResultSink;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatTask implements Callable {

    // 0 builds the payload, 1 records a heartbeat, anything else flushes pending cached values.
    public final int kind;
    public final Object owner;

    public HeartbeatTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (kind) {
            case 0:
                return buildHeartbeatPayload();
            case 1:
                // Locking the controller keeps this write from interleaving with payload building
                // and getHeartbeatStatus, which use the same monitor.
                synchronized ((HeartbeatController) owner) {
                    HeartbeatController controller = (HeartbeatController) owner;
                    HeartbeatStorage storage = (HeartbeatStorage) controller.storeRef.get();
                    storage.storeRecord(System.currentTimeMillis(), ((UserAgentProvider) controller.agentProvider.get()).getUserAgent());
                }
                return null;
            default:
                ApiRequestState state = (ApiRequestState) owner;
                ((AtomicReference) state.queued).set(null);
                Map<String, String> cached = null;
                synchronized (state) {
                    // Only a marked cache is snapshotted; the mark is then cleared with the
                    // reference kept, so the same values are not delivered again unless marked
                    // anew.
                    if (((AtomicMarkableReference) state.cache).isMarked()) {
                        cached = ((ResultCache) ((AtomicMarkableReference) state.cache).getReference()).snapshot();
                        Object flag = state.cache;
                        ((AtomicMarkableReference) flag).set(((AtomicMarkableReference) flag).getReference(), false);
                    }
                }
                // Delivery runs after the lock is released, so the sink is called without holding
                // the state's monitor; an unmarked cache delivers nothing.
                if (cached != null) {
                    CallbackTarget target = (CallbackTarget) state.target;
                    ((ResultSink) target.sink).deliver((String) target.name, cached, state.internal);
                }
                return null;
        }
    }

    private final String buildHeartbeatPayload() throws IOException, JSONException {
        synchronized ((HeartbeatController) owner) {
            HeartbeatController controller = (HeartbeatController) owner;
            HeartbeatStorage store = (HeartbeatStorage) controller.storeRef.get();
            ArrayList<HeartbeatRecord> records = store.readRecords();
            // Records are read before expired ones are removed, so the payload holds what was
            // stored at the time of the read.
            store.removeExpired();
            JSONArray heartbeats = new JSONArray();
            for(int idx = 0; idx < records.size(); idx++) {
                HeartbeatRecord heartbeat = (HeartbeatRecord) records.get(idx);
                JSONObject hb = new JSONObject();
                hb.put("agent", heartbeat.agent);
                hb.put("dates", new JSONArray(heartbeat.dates));
                heartbeats.put(hb);
            }
            // Resulting shape: {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"}; with no
            // records heartbeats is an empty array, but the document is still encoded.
            JSONObject root = new JSONObject();
            root.put("heartbeats", heartbeats);
            root.put("version", "2");

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Bytes flow from the JSON text through gzip into Base64 (flag value 11) and finally
            // into out.
            Base64OutputStream base64 = new Base64OutputStream(out, 11);
            try {
                OutputStream zip = new GZIPOutputStream(base64);
                try {
                    zip.write(root.toString().getBytes("UTF-8"));
                } catch (Throwable attach) {
                    try {
                        zip.close();
                    } catch (Throwable zip_failure) {
                        attach.addSuppressed(zip_failure);
                    }
                    throw attach;
                }

                // The gzip stream must close before the Base64 stream, since closing it writes the
                // gzip trailer into base64; base64 closes last to flush its final bytes, and out
                // is read only after both.
                zip.close();
            } catch (Throwable none) {
                try {
                    base64.close();
                } catch (Throwable nested_none) {
                    none.addSuppressed(nested_none);
                }
                throw none;
            }
            base64.close();
            return out.toString("UTF-8");
        }
    }
}
