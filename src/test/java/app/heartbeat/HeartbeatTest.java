/*
 * Robolectric tests of HeartbeatController. The controller helper gives it a fixed user agent and
 * an executor that counts tasks and runs each one inline, so the async calls finish before they
 * return. decode reverses the payload encoding: URL-safe Base64 without padding or wrapping, then
 * gzip, then JSON. The tests cover one recorded heartbeat, no providers, and locked user storage.
 */
package app.heartbeat;

import android.content.Context;
import android.os.UserManager;
import android.util.Base64;

import app.internal.UserAgentProvider;
import app.tasks.FutureResult;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private int tasksRun;

    private HeartbeatController controller(Set providers) {
        UserAgentProvider agent = () -> "fire-core/1 ua";
        // Running the task on the calling thread is what lets getResult be read right after the
        // async call.
        return new HeartbeatController(context, "key", providers, () -> agent, task -> {
            tasksRun++;
            task.run();
        });
    }

    private static JSONObject decode(FutureResult payload) throws Exception {
        String text = (String) payload.getResult();
        // The payload must carry no padding and no line breaks.
        assertFalse(text.contains("=") || text.contains("\n"));
        byte[] zipped = Base64.decode(text, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        byte[] json = new GZIPInputStream(new ByteArrayInputStream(zipped)).readAllBytes();
        return new JSONObject(new String(json, StandardCharsets.UTF_8));
    }

    @Test
    public void recordedHeartbeatComesBackInTheGzipBase64Payload() throws Exception {
        HeartbeatController heartbeats = controller(Set.of("fire-core"));
        heartbeats.recordHeartbeatAsync();
        JSONObject payload = decode(heartbeats.getHeartbeatPayloadAsync());
        // Payload version "2" with a single entry holding the agent string and one date.
        assertEquals("2", payload.getString("version"));
        JSONObject entry = payload.getJSONArray("heartbeats").getJSONObject(0);
        assertEquals("fire-core/1 ua", entry.getString("agent"));
        assertEquals(1, entry.getJSONArray("dates").length());
    }

    @Test
    public void noProvidersRecordNothing() throws Exception {
        HeartbeatController heartbeats = controller(Set.of());
        heartbeats.recordHeartbeatAsync();
        // With an empty provider set, recording submits no task, yet the payload still decodes to
        // an empty heartbeats array.
        assertEquals(0, tasksRun);
        assertEquals(0, decode(heartbeats.getHeartbeatPayloadAsync()).getJSONArray("heartbeats").length());
    }

    @Test
    public void lockedStorageGivesAnEmptyPayloadAndRunsNoTask() {
        // While the user is locked, the payload is the empty string, so it is compared directly
        // rather than decoded.
        shadowOf(context.getSystemService(UserManager.class)).setUserUnlocked(false);
        HeartbeatController heartbeats = controller(Set.of("fire-core"));
        heartbeats.recordHeartbeatAsync();
        FutureResult payload = heartbeats.getHeartbeatPayloadAsync();
        assertEquals("", payload.getResult());
        assertEquals(0, tasksRun);
    }
}
