/*
 * Acts as a mediation adapter that fills interstitial slots by loading a standard AdMob
 * interstitial and showing it when the SDK asks. initialize succeeds only for an Activity context
 * with at least one interstitial-format configuration. loadInterstitialAd checks the id from the
 * "parameter" server key, stores the callback, id and context, and starts a load only when no ad
 * is held. The load callback stores the ad and keeps the event callback returned by onSuccess.
 * showAd attaches a full-screen callback that forwards show failure, opening and dismissal to that
 * event callback; failure and dismissal also clear the held ad, which lets the next load run.
 */
package belvirex.block.puzzle.classic.puzzlegames.customads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.ArrayList;
import java.util.List;

public class CustomEventInterstitial_Admob extends Adapter implements MediationInterstitialAd {

    /**
     * Server-parameter key that carries the ad unit id, read by both initialize and
     * loadInterstitialAd.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    private String adUnitId;
    /**
     * Non-null from a successful load until the show fails or is dismissed. It gates both new
     * loads and showAd.
     */
    private InterstitialAd curInterstitialAd;
    private Context curContext;
    /**
     * Load callback from the latest request. The load result reads this field when it arrives, so
     * a newer request in the meantime receives the result.
     */
    private MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> curCallBack;
    /**
     * Returned by onSuccess and null until the first successful load. The full-screen callbacks in
     * showAd report through it.
     */
    private MediationInterstitialAdCallback mediationInterstitialAdCallback;

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        Log.i("BSVP InterstitialCE", "InterstitialCE init0");
        if (!(context instanceof Activity)) {
            // Sample SDKs require an Activity context to initialize.
            initializationCompleteCallback.onInitializationFailed(
                    "Sample SDK requires an Activity context to initialize");
            return;
        }

        List<String> adUnitIds = new ArrayList<>();
        for (MediationConfiguration configuration : list) {
            // The value under the key is logged for every configuration, whatever its format.
            Log.i("BSVP InterstitialCE", "mediationConfigurations data"+configuration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY));
            // Only interstitial configurations are counted; with none, initialization fails below.
            if (configuration.getFormat() == AdFormat.INTERSTITIAL) {
                adUnitIds.add(configuration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY));
            }
        }

        if (adUnitIds.isEmpty()) {
            // Request could not be made. Initialization failed.
            initializationCompleteCallback.onInitializationFailed(
                    "Sample SDK requires an Activity context to initialize");
            return;
        }

        initializationCompleteCallback.onInitializationSucceeded();
        Log.i("BSVP InterstitialCE", "InterstitialCE init1");
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {

        // The callback is saved before validation, which fails the load through it for an empty
        // id or one without "ca-app-pub".
        curCallBack = mediationAdLoadCallback;
        String id = mediationInterstitialAdConfiguration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
        Log.i("BSVP InterstitialCE", "loadAd InterstitialCE: " + id);
        // A missing key gives null, which throws here. An id without "ca-app-pub" fails with
        // ERROR_CODE_INVALID_REQUEST, and the message includes the id.
        if(id.isEmpty()||!id.contains("ca-app-pub")){
            curCallBack.onFailure(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID: " + id, getClass().getName()));
            return;
        }

        adUnitId = id;
        curContext = mediationInterstitialAdConfiguration.getContext();
        // curInterstitialAd is set only by the load callback and cleared once its show ends. While
        // an ad is held, later loads log and return here without any callback.
        if(curInterstitialAd==null){
            Log.i("BSVP InterstitialCE", "loadAd InterstitialCE is null and load a new InterstitialCE.");
            // Reads the adUnitId and curContext just assigned, so they must be set before this
            // call.
            LoadInterstitialAd();
        } else {
            Log.i("BSVP InterstitialCE", "loadAd InterstitialCE is not null:" + curInterstitialAd);
        }
    }

    private void LoadInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous. A second loadInterstitialAd while this one is pending also
        // sees a null ad and starts another request.
        InterstitialAd.load(curContext, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                curInterstitialAd = interstitialAd;
                // The event callback returned by the SDK is kept so showAd can forward full-screen
                // events.
                mediationInterstitialAdCallback = curCallBack.onSuccess(CustomEventInterstitial_Admob.this);
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Leaves no ad held, so the next loadInterstitialAd requests a new one.
                curInterstitialAd = null;
                curCallBack.onFailure(loadAdError);
            }
        });
    }

    @Override
    public void showAd(Context context) {
        // Check if interstitial instance is ready to show.
        if (curInterstitialAd == null) {
            Log.e(
                    "BSVP InterstitialCE",
                    "Tried to show interstitial ad before it was ready. This should in "
                            + "theory never happen. If it does, please contact the plugin owners.");
            return;
        }

        Log.d("BSVP InterstitialCE", "ad unit id " + curInterstitialAd.getAdUnitId());
        // The callback is attached just before each show, so it forwards to the event callback
        // from the latest successful load.
        curInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Clearing the ad on a show failure lets the next load request a new ad
                        // instead of returning early.
                        curInterstitialAd = null;
                        mediationInterstitialAdCallback.onAdFailedToShow(adError);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Opening does not clear the ad; only a show failure or dismissal does.
                        mediationInterstitialAdCallback.onAdOpened();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal clears the ad, so the next loadInterstitialAd starts a new
                        // load.
                        curInterstitialAd = null;
                        mediationInterstitialAdCallback.onAdClosed();
                    }
                });
        // The context must be an Activity; any other Context throws ClassCastException here.
        curInterstitialAd.show((Activity)context);
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return null;
    }

    @Override
    public VersionInfo getVersionInfo() {
        return null;
    }
}
