// Stand-in for play-services' BaseGmsClient connection callbacks (without the Bundle).
package app.gms;

public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
