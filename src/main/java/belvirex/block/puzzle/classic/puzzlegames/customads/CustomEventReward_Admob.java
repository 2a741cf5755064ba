/*
 * Connects a mediation request for a rewarded ad to a rewarded ad loaded with a standard ad
 * request, and passes its lifecycle and reward back. initialize checks for an Activity context and
 * at least one rewarded configuration. loadRewardedAd validates the ad unit ID, stores the context
 * and starts a load through the shared adLoadCallback field unless an ad is already held. On a
 * successful load, the adapter is handed to the mediation callback and the returned rewarded
 * callback is stored. showAd then attaches content and reward listeners that report through it.
 * The held ad is cleared when a show is dismissed or fails, which lets the next load request
 * again.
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
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class CustomEventReward_Admob  extends Adapter implements MediationRewardedAd {
    /**
     * Context from the latest load or show call.
     */
    private Context curContext;
    /**
     * Non-null between a successful load and the end or failure of its show. While it is set, load
     * calls start no request.
     */
    private RewardedAd rewardedAd;
    /**
     * Callback of the latest load call. adLoadCallback reads it when a result arrives.
     */
    private MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback;
    /**
     * Null until the first successful load. Every show listener reports through it.
     */
    private MediationRewardedAdCallback mediationRewardedAdCallback;

    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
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
        Log.i("BSVP RewardedCE","ACE RewardedCE init0");
        if (!(context instanceof Activity)) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }

        // Sample SDK requires an activity context, and ad unit ID to initialize.
        List<String> adUnitIds = new ArrayList<>();
        for (MediationConfiguration configuration : list) {
            Log.i("BSVP RewardedCE","mediationConfigurations data\uff1a"+ configuration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY));

            // Only rewarded configurations count. A list holding only interstitial entries leaves
            // the ID list empty, so initialization fails.
            if (configuration.getFormat() == AdFormat.REWARDED) {
                adUnitIds.add(configuration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY));
            }
        }

        // The IDs are gathered only to test for emptiness.
        if (adUnitIds.isEmpty()) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }

        initializationCompleteCallback.onInitializationSucceeded();
        Log.i("BSVP RewardedCE","ACE RewardedCE init1");
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        // Stored before validation, so both the rejection below and a later load result report to
        // this call's callback.
        this.mediationAdLoadCallback = mediationAdLoadCallback;
        String adUnitId = mediationRewardedAdConfiguration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
        Log.i("BSVP RewardedCE","loadAd RewardedCE: "+ adUnitId);
        // A load proceeds only for a non-empty ID that contains "ca-app-pub". For example, an ID
        // of "abc" fails here without a request.
        if(adUnitId.isEmpty()||!adUnitId.contains("ca-app-pub")){
            mediationAdLoadCallback.onFailure(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID: " + adUnitId, getClass().getName()));
            return;
        }
        // Stored only after the ID passes, so a rejected ID leaves the earlier context in place.
        curContext = mediationRewardedAdConfiguration.getContext();
        // A held ad is kept until its show ends. A new request starts only while the field is
        // null.
        if(rewardedAd==null){
            Log.i("BSVP RewardedCE","loadAd RewardedCE is null and load a new Rewarded.");
            AdRequest adRequest = new AdRequest.Builder().build();
            // The result arrives in adLoadCallback, which fills rewardedAd and the rewarded
            // callback.
            RewardedAd.load(curContext, adUnitId, adRequest, adLoadCallback);
        }
        else {
            Log.i("BSVP RewardedCE","loadAd RewardedCE is not null:" + rewardedAd);
        }

    }

    @Override
    public void showAd(@NonNull Context context) {
        curContext = context;

        // With no held ad, the call returns without reporting anything to the mediation side.
        if(rewardedAd!=null){
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Both the open and the video-start events are reported on this single show
                    // event.
                    mediationRewardedAdCallback.onAdOpened();
                    mediationRewardedAdCallback.onVideoStart();

                    Log.d("BSVP RewardedCE"  , "onAdShowedFullScreenContent");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    Log.e("BSVP RewardedCE", "onAdFailedToShowFullScreenContent");
                    // Clearing before reporting means a load call made from inside the failure
                    // report finds no held ad and requests a new one.
                    rewardedAd = null;
                    mediationRewardedAdCallback.onAdFailedToShow(adError);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    rewardedAd = null;
                    mediationRewardedAdCallback.onAdClosed();
                    Log.d("BSVP RewardedCE"  , "onAdDismissedFullScreenContent");
                }
            });
            // Set before show so it applies to this display.
            rewardedAd.setImmersiveMode(true);
            // The cast needs an Activity. Another context type throws ClassCastException.
            rewardedAd.show((Activity)context,new OnUserEarnedRewardListener(){
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

                    // The reward is forwarded before video complete, so the mediation side
                    // receives the reward first.
                    mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                    mediationRewardedAdCallback.onVideoComplete();
                }
            });
        }
    }
    /**
     * One public listener reused by every load. It writes the instance fields, so each result
     * reaches whichever load callback is current.
     */
    public RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {

        @Override
        public void onAdLoaded(@NonNull RewardedAd ad) {
            rewardedAd = ad;
            // showAd forwards events through the callback returned here.
            mediationRewardedAdCallback = mediationAdLoadCallback.onSuccess(CustomEventReward_Admob.this);
        }
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Log.e("BSVP RewardedCE fail",loadAdError.getMessage());
            // Clearing lets the next load call request again.
            rewardedAd = null;
            mediationAdLoadCallback.onFailure(loadAdError);
        }
    } ;


}
