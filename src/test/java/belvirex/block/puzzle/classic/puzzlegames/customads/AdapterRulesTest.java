/*
 * Checks the adapters' error paths and rules, each case on a fresh MediationSdk so that its events
 * list holds only that case. The cases cover initialization without an Activity or the matching
 * format, empty or refused ids, a load after a failed one, a show repeated before the first ends,
 * a banner re-requested with a new listener, and a request after onDestroy. Expected strings are
 * built the way MediationSdk records them.
 */
package belvirex.block.puzzle.classic.puzzlegames.customads;

import static belvirex.block.puzzle.classic.puzzlegames.customads.AdapterJobsTest.ADMOB_ID;
import static belvirex.block.puzzle.classic.puzzlegames.customads.AdapterJobsTest.GAM_ID;
import static org.junit.Assert.assertEquals;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The rules and error paths that the adapters' jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {
    /** Holds "ca-app-pub", so the adapters send it, but the ad server refuses it. */
    private static final String BAD_ID = "ca-app-pub-bad";
    /**
     * record adds "load failed: ", and describe adds code 1 and then the message, which ends with
     * the id; so an empty id leaves exactly this line.
     */
    private static final String INVALID = "load failed: 1 Invalid ad unit ID: ";
    private static final String REFUSED = INVALID + BAD_ID;
    private static final String NO_INIT = "initialization failed: Sample SDK requires an Activity context to initialize";

    /**
     * Builds new instances on each call, so no adapter state carries from one test to another.
     */
    private static List<Adapter> fullScreenAdapters() {
        return List.of(new CustomEventInterstitial_Admob(), new CustomEventInterstitial_GAM(),
                new CustomEventReward_Admob(), new CustomEventReward_GAM());
    }

    /**
     * These adapters are loaded through Adapter's methods; the AdMob banner goes through
     * requestBannerAd and is checked separately.
     */
    private static List<Adapter> mediationAdapters() {
        return List.of(new CustomEventBanner_GAM(), new CustomEventInterstitial_Admob(), new CustomEventInterstitial_GAM(),
                new CustomEventReward_Admob(), new CustomEventReward_GAM());
    }

    @Test
    public void initializationNeedsAnActivityAndAConfigurationOfTheAdaptersFormat() {
        for (Adapter adapter : mediationAdapters()) {
            MediationSdk sdk = new MediationSdk(false);
            AdFormat format = MediationSdk.formatOf(adapter);
            // Called directly with the application context, not the activity, so it gets no "no
            // answer" check; the first NO_INIT is expected from this call.
            adapter.initialize(sdk.activity.getApplicationContext(), sdk,
                    List.of(new MediationConfiguration(format, MediationSdk.parameters(ADMOB_ID))));
            // Uses a format other than the adapter's own (REWARDED for the banner, BANNER for the
            // rest), which is expected to give the same NO_INIT.
            sdk.initialize(adapter, format == AdFormat.BANNER ? AdFormat.REWARDED : AdFormat.BANNER, ADMOB_ID);
            sdk.initialize(adapter, format, ADMOB_ID);
            assertEquals(adapter.getClass().getSimpleName(),
                    List.of(NO_INIT, NO_INIT, "initialization succeeded"), sdk.events);
        }
    }

    @Test
    public void anEmptyIdAndForAdMobAnIdWithoutCaAppPubFailTheLoad() {
        for (Adapter adapter : mediationAdapters()) {
            MediationSdk sdk = new MediationSdk(false);
            sdk.load(adapter, "");
            assertEquals(adapter.getClass().getSimpleName(), List.of(INVALID), sdk.events);
        }
        MediationSdk sdk = new MediationSdk(false);
        CustomEventBanner_Admob banner = new CustomEventBanner_Admob();
        sdk.request(banner, "");
        sdk.request(banner, GAM_ID);
        // GAM_ID has a form that AdRequest.send fills, so these expected failures have to be the
        // AdMob adapters' own.
        sdk.load(new CustomEventInterstitial_Admob(), GAM_ID);
        sdk.load(new CustomEventReward_Admob(), GAM_ID);
        assertEquals(List.of(INVALID, INVALID + GAM_ID, INVALID + GAM_ID, INVALID + GAM_ID), sdk.events);
    }

    @Test
    public void aFailedLoadIsReportedAndTheNextLoadAsksAgain() {
        for (Adapter adapter : fullScreenAdapters()) {
            MediationSdk sdk = new MediationSdk(false);
            sdk.load(adapter, BAD_ID);
            // The same adapter, after a refusal, is expected to send the next load and succeed.
            sdk.load(adapter, ADMOB_ID);
            assertEquals(adapter.getClass().getSimpleName(), List.of(REFUSED, "load succeeded"), sdk.events);
        }
        MediationSdk sdk = new MediationSdk(false);
        sdk.request(new CustomEventBanner_Admob(), BAD_ID);
        sdk.load(new CustomEventBanner_GAM(), BAD_ID);
        assertEquals(List.of(REFUSED, REFUSED), sdk.events);
    }

    @Test
    public void aSecondShowBeforeTheFirstEndsIsForwardedAsFailedToShow() {
        for (Adapter adapter : fullScreenAdapters()) {
            MediationSdk sdk = new MediationSdk(false);
            sdk.load(adapter, ADMOB_ID);
            // Both calls run before the looper idles. FullScreenAd marks the ad shown on the first
            // call, so the first posted delivery runs through closed and the second posts the
            // already-shown error, which ends the list.
            sdk.run(() -> {
                sdk.showAd();
                sdk.showAd();
            });
            assertEquals(adapter.getClass().getSimpleName(), List.of("closed", "failed to show: 1 The ad has already been shown"),
                    sdk.events.subList(sdk.events.size() - 2, sdk.events.size()));
        }
    }

    @Test
    public void aNewBannerRequestsListenerReceivesTheEvents() {
        CustomEventBanner_Admob banner = new CustomEventBanner_Admob();
        MediationSdk first = new MediationSdk(false);
        MediationSdk second = new MediationSdk(false);
        first.request(banner, ADMOB_ID);
        // The second request on the same adapter is expected to take over the events, so first
        // keeps only its own loaded line.
        second.request(banner, ADMOB_ID);
        second.click();
        assertEquals(List.of("loaded"), first.events);
        assertEquals(List.of("loaded", "clicked", "opened", "closed"), second.events);
    }

    @Test
    public void onDestroyMakesTheNextBannerRequestBuildAViewWithItsId() {
        MediationSdk sdk = new MediationSdk(false);
        CustomEventBanner_Admob banner = new CustomEventBanner_Admob();
        sdk.request(banner, ADMOB_ID);
        sdk.run(banner::onDestroy);
        // A destroyed AdView reports nothing, which answered would record as "request: no answer";
        // expecting REFUSED means a new view was built with BAD_ID.
        sdk.request(banner, BAD_ID);
        assertEquals(List.of("loaded", REFUSED), sdk.events);
    }
}
