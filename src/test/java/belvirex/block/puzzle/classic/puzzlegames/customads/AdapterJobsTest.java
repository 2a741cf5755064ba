/*
 * Drives each adapter through MediationSdk, which calls it as the Google Mobile Ads SDK would,
 * runs the main looper after each step and records every callback as one line in events. Each test
 * then compares that list with the sequence it expects. Banners are also checked for the view they
 * hand back.
 */
package belvirex.block.puzzle.classic.puzzlegames.customads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.mediation.Adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * One test for each adapter's job: the SDK loads (and shows) and the events reach it; once an ad
 * has been shown, the next load asks for a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterJobsTest {
    static final String ADMOB_ID = "ca-app-pub-1234567890123456/1000000001";
    static final String GAM_ID = "/1234/puzzle/ads";
    /**
     * Matches loadAndShow's load, show and second load; the reward line is MediationSdk's record
     * of amount, then type.
     */
    private static final List<String> INTERSTITIAL = List.of("load succeeded", "opened", "closed", "load succeeded");
    private static final List<String> REWARDED = List.of("load succeeded", "opened", "video start",
            "reward: 1 Reward", "video complete", "closed", "load succeeded");

    /**
     * JUnit builds a new test instance for each test, so every test starts with an empty events
     * list and its own activity.
     */
    private final MediationSdk sdk = new MediationSdk(false);

    @Test
    public void admobBannerLoadsAndForwardsAClick() {
        sdk.request(new CustomEventBanner_Admob(), ADMOB_ID);
        assertTrue(sdk.view instanceof AdView);
        // AdView reports clicked, opened and closed only after a filled load has put a creative in
        // it, so these lines also confirm the load.
        sdk.click();
        assertEquals(List.of("loaded", "clicked", "opened", "closed"), sdk.events);
    }

    @Test
    public void gamBannerHandsBackAnAdaptiveAdManagerViewAsWideAsTheScreen() {
        CustomEventBanner_GAM adapter = new CustomEventBanner_GAM();
        sdk.load(adapter, GAM_ID);
        assertEquals(List.of("load succeeded"), sdk.events);
        // The adapter is expected to hand itself back as the MediationBannerAd, which
        // Load.onSuccess stores in sdk.ad.
        assertSame(adapter, sdk.ad);
        AdSize size = ((AdManagerAdView) sdk.view).getAdSize();
        DisplayMetrics metrics = sdk.activity.getResources().getDisplayMetrics();
        // Screen width in dp, truncated: for example, 1080 pixels at density 2.625 give 411.
        int width = (int) (metrics.widthPixels / metrics.density);
        assertEquals(width, size.getWidth());
        assertEquals(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(sdk.activity, width).getHeight(), size.getHeight());
    }

    @Test
    public void admobInterstitialLoadsAndShows() {
        assertEquals(INTERSTITIAL, loadAndShow(new CustomEventInterstitial_Admob(), ADMOB_ID));
    }

    @Test
    public void gamInterstitialLoadsAndShows() {
        assertEquals(INTERSTITIAL, loadAndShow(new CustomEventInterstitial_GAM(), GAM_ID));
    }

    @Test
    public void admobRewardedLoadsShowsAndRewards() {
        assertEquals(REWARDED, loadAndShow(new CustomEventReward_Admob(), ADMOB_ID));
    }

    @Test
    public void gamRewardedLoadsShowsAndRewards() {
        assertEquals(REWARDED, loadAndShow(new CustomEventReward_GAM(), GAM_ID));
    }

    /**
     * All three steps add to the one shared list, and that same list is returned.
     */
    private List<String> loadAndShow(Adapter adapter, String id) {
        sdk.load(adapter, id);
        sdk.show();
        sdk.load(adapter, id);
        return sdk.events;
    }
}
