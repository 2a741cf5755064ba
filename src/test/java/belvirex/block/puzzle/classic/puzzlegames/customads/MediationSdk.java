package belvirex.block.puzzle.classic.puzzlegames.customads;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the Google Mobile Ads SDK's part in mediation, under Robolectric: it creates an adapter by
 * class name, calls it as the SDK does, runs the main looper after each step and records one line
 * for each callback that reaches the SDK side. Used by the example and the tests.
 */
class MediationSdk implements InitializationCompleteCallback, CustomEventBannerListener,
        MediationBannerAdCallback, MediationInterstitialAdCallback, MediationRewardedAdCallback {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> events = new ArrayList<>();
    /** The banner view or the mediation ad that the last successful load handed back. */
    View view;
    Object ad;
    private final boolean print;

    MediationSdk(boolean print) {
        this.print = print;
    }

    static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    static AdFormat formatOf(Adapter adapter) {
        return adapter instanceof MediationBannerAd ? AdFormat.BANNER
                : adapter instanceof MediationInterstitialAd ? AdFormat.INTERSTITIAL : AdFormat.REWARDED;
    }

    static Bundle parameters(String parameter) {
        Bundle bundle = new Bundle();
        bundle.putString("parameter", parameter);
        return bundle;
    }

    void initialize(Adapter adapter, AdFormat format, String parameter) {
        answered("initialize", () -> adapter.initialize(activity, this,
                List.of(new MediationConfiguration(format, parameters(parameter)))));
    }

    void request(CustomEventBanner banner, String parameter) {
        answered("request", () -> banner.requestBannerAd(activity, this, parameter, new AdSize(320, 50), null, null));
    }

    void load(Adapter adapter, String parameter) {
        Bundle bundle = parameters(parameter);
        switch (formatOf(adapter)) {
            case BANNER:
                answered("load", () -> adapter.loadBannerAd(new MediationBannerAdConfiguration(activity, bundle),
                        new Load<MediationBannerAd, MediationBannerAdCallback>(this)));
                break;
            case INTERSTITIAL:
                answered("load", () -> adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(activity, bundle),
                        new Load<MediationInterstitialAd, MediationInterstitialAdCallback>(this)));
                break;
            default:
                answered("load", () -> adapter.loadRewardedAd(new MediationRewardedAdConfiguration(activity, bundle),
                        new Load<MediationRewardedAd, MediationRewardedAdCallback>(this)));
        }
    }

    /** Shows the interstitial or rewarded ad that the load handed back. */
    void show() {
        answered("show", this::showAd);
    }

    /** Asks the ad to show, without running the main looper. */
    void showAd() {
        if (ad instanceof MediationInterstitialAd) {
            ((MediationInterstitialAd) ad).showAd(activity);
        } else {
            ((MediationRewardedAd) ad).showAd(activity);
        }
    }

    /** A user's click on the banner in the activity. */
    void click() {
        answered("click", view::performClick);
    }

    /** Runs a step, such as a lifecycle call, then the main looper. */
    void run(Runnable step) {
        step.run();
        shadowOf(getMainLooper()).idle();
    }

    private void answered(String step, Runnable action) {
        int before = events.size();
        run(action);
        if (events.size() == before) {
            record(step + ": no answer");
        }
    }

    /** Puts the banner into this activity, out of any it was in before. */
    private void show(View banner) {
        view = banner;
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        activity.setContentView(banner);
    }

    private void record(String event) {
        events.add(event);
        if (print) {
            System.out.println(event);
        }
    }

    private static String describe(AdError error) {
        return error.getCode() + " " + error.getMessage();
    }

    @Override
    public void onInitializationSucceeded() {
        record("initialization succeeded");
    }

    @Override
    public void onInitializationFailed(String error) {
        record("initialization failed: " + error);
    }

    @Override
    public void onAdLoaded(View banner) {
        record("loaded");
        show(banner);
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        record("load failed: " + describe(adError));
    }

    @Override
    public void onAdOpened() {
        record("opened");
    }

    @Override
    public void onAdClicked() {
        record("clicked");
    }

    @Override
    public void onAdClosed() {
        record("closed");
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        record("failed to show: " + describe(adError));
    }

    @Override
    public void onVideoStart() {
        record("video start");
    }

    @Override
    public void onVideoComplete() {
        record("video complete");
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        record("reward: " + rewardItem.getAmount() + " " + rewardItem.getType());
    }

    /**
     * The load callback the SDK hands an adapter. Success puts a banner's view into the activity
     * and answers with the SDK side, which is every format's ad callback.
     */
    private static final class Load<A, C> implements MediationAdLoadCallback<A, C> {
        private final MediationSdk sdk;

        Load(MediationSdk sdk) {
            this.sdk = sdk;
        }

        @Override
        @SuppressWarnings("unchecked")
        public C onSuccess(A mediationAd) {
            sdk.record("load succeeded");
            sdk.ad = mediationAd;
            if (mediationAd instanceof MediationBannerAd) {
                sdk.show(((MediationBannerAd) mediationAd).getView());
            }
            return (C) sdk;
        }

        @Override
        public void onFailure(AdError adError) {
            sdk.record("load failed: " + describe(adError));
        }
    }
}
