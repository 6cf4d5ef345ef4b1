// Stand-in for Firebase's HeartBeatController: builds the heartbeat header payload.
package app.heartbeat;

import app.tasks.FutureResult;

public interface HeartbeatStatusSource {
    FutureResult getHeartbeatPayloadAsync();
}
