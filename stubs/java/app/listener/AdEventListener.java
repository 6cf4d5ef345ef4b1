// Stand-in for the ads SDK's ad-click listener slot of AdOverlayInfoParcel (notified when an overlay opens directly).
package app.listener;

public interface AdEventListener {
    void notifyClosed();
}
