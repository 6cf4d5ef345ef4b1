// Stand-in for Firebase's HeartBeatResult: one user agent and the days it sent heartbeats.
package app.heartbeat;

import java.util.List;

public final class HeartbeatRecord {
    public final String agent;
    public final List<String> dates;

    public HeartbeatRecord(String agent, List<String> dates) {
        this.agent = agent;
        this.dates = dates;
    }

    @Override
    public String toString() {
        return "HeartbeatRecord{agent=" + agent + ", dates=" + dates + "}";
    }
}
