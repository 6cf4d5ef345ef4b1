// Stand-in for a library listener with two int-state callbacks.
package app.support;

public interface StateListener {
    void onStateChanged(int state);

    void onStateReset(int state);
}
