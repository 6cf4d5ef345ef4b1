// Stand-in for androidx.savedstate's SavedStateRegistryOwner (marker).
package app.io;

public interface IOFactory {
}
