// Stand-in for libv2ray's (gomobile) V2RayPoint, the V2Ray core: runs the start/stop handshake with the app and reports its state; moves no traffic.
package libv2ray;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class V2RayPoint {
    /** Descriptor passed to protect(): the stand-in opens no socket of its own. */
    public static final long NO_SOCKET = -1L;

    private final V2RayVPNServiceSupportsSet support;
    private String configureFileContent = "";
    private volatile boolean running;

    V2RayPoint(V2RayVPNServiceSupportsSet support) {
        this.support = support;
    }

    public void setConfigureFileContent(String content) {
        configureFileContent = content == null ? "" : content;
    }

    public boolean getIsRunning() {
        return running;
    }

    /**
     * Checks that the config is a V2Ray JSON config with outbounds, then calls prepare, setup and
     * protect on the app, and reports "Running". Throws when the config or the setup fails.
     */
    public synchronized void runLoop(boolean preferIPv6) throws Exception {
        if (running) {
            return;
        }
        JSONObject config;
        try {
            config = new JSONObject(configureFileContent);
        } catch (Exception e) {
            throw new Exception("infra/conf: invalid config: " + e.getMessage());
        }
        if (config.optJSONArray("outbounds") == null || config.optJSONArray("outbounds").length() == 0) {
            throw new Exception("infra/conf: no outbound in config");
        }
        support.prepare();
        if (support.setup(configureFileContent) != 0) {
            throw new Exception("failed to set up the VPN interface");
        }
        // Called once with -1 because this stub opens no sockets, while the real core calls
        // protect with the descriptor of each outbound socket it opens so that its traffic skips
        // the VPN.
        support.protect(NO_SOCKET);
        running = true;
        support.onEmitStatus(0, "Running");
    }

    /** Calls shutdown on the app and reports "Closed"; does nothing when not running. */
    public synchronized void stopLoop() throws Exception {
        if (!running) {
            return;
        }
        running = false;
        support.shutdown();
        support.onEmitStatus(0, "Closed");
    }

    /** Time in ms for an HTTP answer from url; throws when the core is stopped or url can't be reached. */
    public long measureDelay(String url) throws Exception {
        if (!running) {
            throw new Exception("core is not running");
        }
        long start = System.nanoTime();
        // The request goes out directly, not through a proxy, while libv2ray measures the delay
        // through the running core's outbound.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setUseCaches(false);
            connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
        return Math.max(1L, (System.nanoTime() - start) / 1_000_000L);
    }
}
