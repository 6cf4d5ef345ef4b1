// Stand-in for Firebase's HeartBeatInfo: tells whether a heartbeat is due.
package app.heartbeat;

public interface HeartbeatInfoSource {
    int getHeartbeatStatus();
}
