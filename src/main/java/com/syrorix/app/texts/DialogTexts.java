/*
 * Constants only; the class cannot be instantiated and just groups the button and description
 * texts for each language.
 */
package com.syrorix.app.texts;

/** Texts of the connection-time dialog, in Persian and English. */
public final class DialogTexts {
    /**
     * Each language has a button text and a description text.
     */
    public static final String persianButton = "تمدید زمان اتصال";
    public static final String persianDescription =
            "زمان اتصال شما محدود است. برای تمدید آن یک تبلیغ کوتاه ببینید.";
    public static final String englishButton = "Extend connection time";
    public static final String englishDescription =
            "Your connection time is limited. Watch a short ad to extend it.";

    private DialogTexts() {
    }
}
