// Stand-in for WorkManager's Logger (R8 names kept): l() is tagWithPrefix.
package c2;

public class n_2 {
    private static final int MAX_PREFIXED_TAG_LENGTH = 20;

    /** "WM-" plus the tag, cut so the whole stays within Android's 23-character log tag limit. */
    public static String l(String tag) {
        return "WM-" + (tag.length() > MAX_PREFIXED_TAG_LENGTH ? tag.substring(0, MAX_PREFIXED_TAG_LENGTH) : tag);
    }
}
