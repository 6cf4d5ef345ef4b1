/*
 * Input filter that keeps a field a partial or full dotted IPv4 address while typing: each
 * insertion is checked on the text it would produce, and an edit is kept only if that text has one
 * to four dot-separated groups of 1 to 3 digits, each at most 255.
 */
package app.home;

import android.text.InputFilter;
import android.text.Spanned;

public class IpAddressFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (end > start) {
            String destText = dest.toString();
            String resultingText = destText.substring(0, dstart)
                    + source.subSequence(start, end)
                    + destText.substring(dend);
            if (!resultingText.matches("^\\d{1,3}(\\."
                    + "(\\d{1,3}(\\."
                    + "(\\d{1,3}(\\."
                    + "(\\d{1,3})?)?)?)?)?)?"))
                return "";
            else {
                // A trailing dot drops out of the split, so "10." yields only "10" and no empty
                // group is parsed; deletions skip all checks because end equals start.
                String[] splits = resultingText.split("\\.");
                for (String split : splits) {
                    if (Integer.parseInt(split) > 255)
                        return "";
                }
            }
        }

        return null;
    }
}
