/*
 * Connects a mediation request for an interstitial to an Ad Manager interstitial ad and passes its
 * lifecycle events back. initialize only checks for an Activity context and at least one
 * interstitial configuration. loadInterstitialAd records the callback, ad unit ID and context,
 * then LoadInterstitialAd requests an ad. When that request succeeds, this object is handed to the
 * mediation callback, and the callback it returns is kept for showAd to report open, close and
 * show failure. The held ad is cleared when its show is dismissed or fails, so the next load call
 * requests a new one.
 */
package belvirex.block.puzzle.classic.puzzlegames.customads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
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

public class CustomEventInterstitial_GAM extends Adapter implements MediationInterstitialAd {
    /**
     * Server-parameter key under which each configuration carries its ad unit ID.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    /**
     * Holds the callback of the latest load call. The load listener reads this field when its
     * result arrives, so a newer load call made before then receives that result.
     */
    private MediationAdLoadCallback<MediationInterstitialAd,MediationInterstitialAdCallback> curCallBack;
    /**
     * Set by loadInterstitialAd and read by LoadInterstitialAd, which takes no parameters.
     */
    private String adUnitId;
    /**
     * Non-null from a successful load until its show is dismissed or fails. While it is set, load
     * calls start no request.
     */
    private AdManagerInterstitialAd curInterstitialAd;
    private Context curContext;
    /**
     * Returned by onSuccess in the load listener and null until an ad has loaded. Every show
     * callback reports through it.
     */
    private MediationInterstitialAdCallback mediationInterstitialAdCallback;

    @NonNull
    @Override
    public VersionInfo getSDKVersionInfo() {
        return null;
    }

    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        return null;
    }

    @Override
    public void initialize(@NonNull Context context, @NonNull InitializationCompleteCallback initializationCompleteCallback, @NonNull List<MediationConfiguration> list) {
        Log.i("BSVP InterstitialCE","InterstitialCE init0");
        // A non-Activity context fails initialization before any configuration is read.
        if (!(context instanceof Activity)) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }

        // Sample SDK requires an activity context, and ad unit ID to initialize.
        List<String> adUnitIds = new ArrayList<>();
        for (MediationConfiguration configuration : list) {
            Log.i("BSVP InterstitialCE","mediationConfigurations data"+ configuration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY));

            // Only interstitial configurations count. A list with one banner and one interstitial
            // entry yields one ID and succeeds, while a list of banners alone fails below.
            if (configuration.getFormat() == AdFormat.INTERSTITIAL) {
                adUnitIds.add(configuration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY));
            }
        }

        // The gathered IDs are only tested for emptiness here and are not kept.
        if (adUnitIds.isEmpty()) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }

        initializationCompleteCallback.onInitializationSucceeded();
        Log.i("BSVP InterstitialCE","InterstitialCE init1");
    }

    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        curCallBack = mediationAdLoadCallback;
        String adUnitId = mediationInterstitialAdConfiguration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
        Log.i("BSVP InterstitialCE","loadAd InterstitialCE: "+ adUnitId);
        // An empty ID fails the load at once with an invalid-request error, leaving the stored ID,
        // context and held ad unchanged.
        if(adUnitId.isEmpty()){
            curCallBack.onFailure(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID: " + adUnitId, getClass().getName()));
            return;
        }
        // Copies the local value into the field, because LoadInterstitialAd reads the field.
        this.adUnitId = adUnitId;
        curContext = mediationInterstitialAdConfiguration.getContext();

        // A held ad is kept as it is until its show ends. A new request starts only while the
        // field is null.
        if(curInterstitialAd==null){
            Log.i("BSVP InterstitialCE","loadAd InterstitialCE is null and load a new InterstitialCE.");

            LoadInterstitialAd();
        }
        else {
            Log.i("BSVP InterstitialCE","loadAd InterstitialCE is not null:" + curInterstitialAd);
        }
    }

    private void LoadInterstitialAd(){
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        AdManagerInterstitialAd.load(curContext, adUnitId, adRequest, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                curInterstitialAd = interstitialAd;
                // The field is set before onSuccess, so the ad is present once this adapter is
                // reported as loaded. The returned callback is what showAd reports through.
                mediationInterstitialAdCallback = curCallBack.onSuccess(CustomEventInterstitial_GAM.this);
                Log.i("BSVP InterstitialCE","onAdLoaded:"+adUnitId);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the field lets the next load call start a new request.
                curInterstitialAd = null;
                curCallBack.onFailure(loadAdError);
                Log.i("BSVP InterstitialCE","onAdFailedToLoad:" + loadAdError +" "+adUnitId);
            }
        });
    }

    @Override
    public void showAd(@NonNull Context context) {
        // Without a loaded ad, the call only logs and reports nothing to the mediation side.
        if (curInterstitialAd == null) {
            Log.e(
                    "BSVP InterstitialCE",
                    "Tried to show interstitial ad before it was ready. This should in theory never happen. If it does, please contact the plugin owners.");
            return;
        }
        Log.d("BSVP InterstitialCE", "ad unit id " + curInterstitialAd.getAdUnitId());
        // The content callback is attached before show is called, so every event of this display
        // reaches the mediation callback.
        curInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(
        ) {
            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // The ad is cleared on failure or dismissal, not on open, so it stays held while
                // on screen.
                curInterstitialAd = null;
                mediationInterstitialAdCallback.onAdFailedToShow(adError);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                mediationInterstitialAdCallback.onAdOpened();

            }

            @Override
            public void onAdDismissedFullScreenContent() {
                curInterstitialAd = null;
                mediationInterstitialAdCallback.onAdClosed();

            }

        });
        // The cast needs an Activity. Any other context type throws ClassCastException.
        curInterstitialAd.show((Activity) context);
    }


}
