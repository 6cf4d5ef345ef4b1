// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor (marker; TracedComponentFactory reads the value).
package app.internal;

public interface VersionExtractor {
}
