/*
 * Robolectric tests of ad placements. One test launches MainActivity and checks that the start-up
 * interstitial and the native ad reach the home screen, and that the leave-hint flag clears after
 * the delay. The rest use load to put one placement into ServerConfig.settings under all three
 * keys, build the interstitial, native and rewarded loaders on a bare Activity, run the main
 * looper, and compare the sorted callback strings. The cases cover a disabled or empty placement,
 * a failing load that spends its tries, and answers that arrive after a zero timeout.
 */
package app.ads;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.emoji2.text.InterstitialLoader;

import app.config.ServerConfig;
import app.settings.AppFlags;

import com.farannvp.masterpro.org.R;
import com.syrorix.app.AppTestBase;
import com.syrorix.app.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import com.google.android.gms.ads.interstitial.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class AdPlacementTest extends AppTestBase {
    /**
     * Filled by all three listeners as "kind loaded" strings; load clears it, and assertAnswers
     * sorts it, so the order of the callbacks never matters.
     */
    private final List<String> answers = new ArrayList<>();
    private InterstitialLoader interstitial;
    private AdsManager nativeAd;
    private ApiRequestState rewarded;

    @Test
    public void startPlacementsFeedTheActivityAndTheHomeScreen() {
        MainActivity activity = launch();
        // waitFor, from AppTestBase, keeps going until both static ads have been set.
        waitFor(() -> MainActivity.interstitialAd != null && MainActivity.nativeAds.nativeAd != null);
        ViewGroup holder = activity.findViewById(R.id.fh_native_ads_holder);
        TextView headline = holder.findViewById(R.id.ad_headline);
        assertEquals(MainActivity.nativeAds.nativeAd.getHeadline(), headline.getText().toString());
        // The splash ad was shown and closed; its postDelayedCheck runs after AppFlags.checkDelay.
        assertTrue(AppFlags.ignoreLeaveHint);
        // Advances the looper clock by exactly checkDelay, which runs the delayed check that
        // clears the flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppFlags.checkDelay));
        assertFalse(AppFlags.ignoreLeaveHint);
    }

    /** Sets the three placements to placement and starts the interstitial, native and rewarded loaders. */
    private void load(String adsEnabled, String placement) throws Exception {
        JSONObject settings = new JSONObject().put("ads_enabled", adsEnabled);
        // Each key gets its own JSONObject parsed from the same text, so a loader that changes its
        // placement cannot affect the other two keys.
        for (String key : new String[]{"main_after_connect", AdsManager.PLACEMENT, ApiRequestState.PLACEMENT}) {
            settings.put(key, new JSONObject(placement));
        }
        // Replaces the whole static settings object, so keys left by an earlier case or test are
        // gone.
        ServerConfig.settings = settings;
        answers.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // retryLoad is left empty, so only onLoadResult adds to answers.
        interstitial = new InterstitialLoader(activity, activity, "main_after_connect", false, new LoadListener() {
            @Override
            public void onLoadResult(boolean loaded, InterstitialAd ad) {
                answers.add("interstitial " + loaded);
            }

            @Override
            public void retryLoad() {
            }
        });
        nativeAd = new AdsManager(activity, activity, (loaded, ad) -> answers.add("native " + loaded));
        rewarded = new ApiRequestState(activity, (loaded, ad) -> answers.add("rewarded " + loaded));
    }

    private void assertAnswers(String... expected) {
        // Sorts in place, so expected values must be given in alphabetical order: interstitial,
        // native, rewarded.
        Collections.sort(answers);
        assertEquals(Arrays.asList(expected), answers);
    }

    private static final String[] NONE_LOADED = {"interstitial false", "native false", "rewarded false"};

    @Test
    public void disabledOrEmptyPlacementAnswersNotLoadedWithoutLoading() throws Exception {
        // Three ways to be off: the placement's enabled is the string "false", the placement has
        // no unit key, or ads_enabled is "false" for the whole app. Each must answer false from
        // all three loaders and keep no config.
        String[][] cases = {{"true", "{\"enabled\":\"false\",\"ad_token_key\":\"unit\"}"}, {"true", "{}"},
                {"false", "{\"ad_token_key\":\"unit\"}"}};
        for (String[] c : cases) {
            load(c[0], c[1]);
            shadowOf(Looper.getMainLooper()).idle();
            assertAnswers(NONE_LOADED);
            assertNull(interstitial.config);
            assertFalse(nativeAd.enabled);
            assertNull(rewarded.config);
        }
        // The same unit with no enabled key loads everywhere, so a missing enabled counts as on.
        load("true", "{\"ad_token_key\":\"unit\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertAnswers("interstitial true", "native true", "rewarded true");
        assertNotNull(nativeAd.nativeAd);
    }

    @Test
    public void failedLoadRetriesWhileTriesAllowThenReportsFailureOnce() throws Exception {
        // An empty unit key fails; with two tries allowed, each loader's config ends at 0 tries
        // while the shared settings keep 2.
        load("true", "{\"ad_token_key\":\"\",\"ad_try_to_show\":2,\"ad_timeout\":10000}");
        shadowOf(Looper.getMainLooper()).idle();
        assertAnswers(NONE_LOADED);
        assertEquals(0, ((JSONObject) interstitial.config).getInt("ad_try_to_show"));
        assertEquals(0, ((JSONObject) nativeAd.config).getInt("ad_try_to_show"));
        assertEquals(0, ((JSONObject) rewarded.config).getInt("ad_try_to_show"));
        // Each request spends its own copy: the settings keep their count.
        assertEquals(2, ServerConfig.settings.getJSONObject("main_after_connect").getInt("ad_try_to_show"));
        // Goes 11 s past the 10 s timeout; the list still holds one false per loader, so the
        // timeout adds no second report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertAnswers(NONE_LOADED);
    }

    @Test
    public void answerAfterTheTimeoutIsDropped() throws Exception {
        for (String unit : new String[]{"unit", ""}) {
            // A zero timeout answers false within a second for both a real and an empty unit; no
            // native ad is kept and the rewarded config still has both tries left.
            load("true", "{\"ad_token_key\":\"" + unit + "\",\"ad_try_to_show\":2,\"ad_timeout\":0}");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertAnswers(NONE_LOADED);
            assertNull(nativeAd.nativeAd);
            assertEquals(2, ((JSONObject) rewarded.config).getInt("ad_try_to_show"));
        }
    }
}
