// Stand-in for the play-services client that receives connection callbacks: keeps the connection state.
package app.connection;

public class ConnectionHandler {
    public volatile boolean connected;
    /** The cause of the last suspension, -1 before any. */
    public volatile int suspendCause = -1;

    public void onConnected() {
        connected = true;
    }

    public void onConnectionSuspended(int cause) {
        connected = false;
        suspendCause = cause;
    }
}
