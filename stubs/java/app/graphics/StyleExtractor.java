// Stand-in for androidx.core's TypefaceCompatBaseImpl.StyleExtractor (raw): reads a font's style.
package app.graphics;

public interface StyleExtractor {
    boolean isItalic(Object font);

    int getWeight(Object font);
}
