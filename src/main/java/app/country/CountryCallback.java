/*
 * Instances come in two shapes: an outer one with only next set, and an inner one with owner,
 * activity, countryLayer and outer set. The verdict always travels from the inner instance up to
 * the outer one, and only the outer one may run next. The dialog is therefore shown at most once
 * per verdict.
 */
package app.country;

import android.app.Activity;

import org.json.JSONObject;

import app.config.ServerConfig;
import app.heartbeat.AdOverlayHelper;

/**
 * Result of the blocked-countries check. The caller's instance runs `next` when the country is not
 * blocked. AdOverlayHelper wraps it in a second instance that receives the country lookup, shows
 * the blocked-countries dialog when needed and passes the verdict on to the caller's instance.
 */
public final class CountryCallback {
    public final AdOverlayHelper owner;
    public final Activity activity;
    public final JSONObject countryLayer;
    public final CountryCallback outer;
    public final Runnable next;

    /** The caller's callback; next may be null. */
    public CountryCallback(Runnable next) {
        this(null, null, null, null, next);
    }

    public CountryCallback(AdOverlayHelper owner, Activity activity, JSONObject countryLayer, CountryCallback outer) {
        this(owner, activity, countryLayer, outer, null);
    }

    private CountryCallback(AdOverlayHelper owner, Activity activity, JSONObject countryLayer,
                            CountryCallback outer, Runnable next) {
        this.owner = owner;
        this.activity = activity;
        this.countryLayer = countryLayer;
        this.outer = outer;
        this.next = next;
    }

    /**
     * The lookup's answer: a two-letter code, or null when the lookup failed. Only a code that is
     * not blocked is kept, so a blocked user is checked again at the next start.
     */
    public void onCountry(String code) {
        // A failed lookup (null) counts as not blocked, so the user is let through.
        boolean blocked = code != null && isBlocked(code);
        if (code != null && !blocked) {
            ServerConfig.countryCodes = code;
        }
        onResult(blocked);
    }

    /** "blocked_countries_list" holds codes separated by commas, such as "AA,BB". */
    public boolean isBlocked(String code) {
        // Entries are trimmed and compared ignoring case: with "AA, BB", the code "bb" is blocked.
        // This needs countryLayer, so only the inner instance can call it.
        for (String blocked : countryLayer.optString("blocked_countries_list").split(",")) {
            if (blocked.trim().equalsIgnoreCase(code)) return true;
        }
        return false;
    }

    public void onResult(boolean blocked) {
        // Only the inner instance has a countryLayer, so only it shows the dialog. Any failure
        // while showing it is ignored, and the verdict is still passed on.
        if (blocked && countryLayer != null) {
            try {
                AdOverlayHelper.showBlockedCountriesDialog(activity, countryLayer);
            } catch (Exception ignored) {
            }
        }
        if (outer != null) {
            outer.onResult(blocked);
        } else if (!blocked && next != null) {
            next.run();
        }
    }
}
