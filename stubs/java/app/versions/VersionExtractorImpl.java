// Stand-in for FirebaseCommonRegistrar's version-extractor lambdas, one class with a kind: 16 target SDK, 17 min SDK, 18 device type, other installer.
package app.versions;

import app.internal.VersionExtractor;

public final class VersionExtractorImpl implements VersionExtractor {
    public final int kind;

    public VersionExtractorImpl(int kind) {
        this.kind = kind;
    }
}
