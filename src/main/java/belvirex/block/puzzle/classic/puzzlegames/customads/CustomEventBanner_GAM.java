/*
 * Acts as a mediation adapter that fills banner slots with an Ad Manager banner view. The SDK
 * first calls initialize, which succeeds only for an Activity context with at least one
 * banner-format configuration. loadBannerAd reads the ad unit id from the "parameter" server key
 * and keeps the load callback, context and id in fields. It builds a single view sized as an
 * anchored adaptive banner for the screen width. The listener from GetAdListener reports load
 * success or failure through the stored callback, and on success the SDK reads the banner through
 * getView; onDestroy releases the view.
 */
package belvirex.block.puzzle.classic.puzzlegames.customads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.ArrayList;
import java.util.List;

public class CustomEventBanner_GAM extends Adapter implements MediationBannerAd {

    //For GAM Banner
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    private String adUnitId;
    private AdManagerAdView bannerView;
    private Context curContext;
    /**
     * Load callback of the most recent loadBannerAd. The listener reads it when an event arrives,
     * so a reused view reports to the latest caller.
     */
    private MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> curCallBack;

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        Log.i("BSVP BannerCE", "BannerCE init0");
        if (!(context instanceof Activity)) {
            // Sample SDKs require an Activity context to initialize.
            initializationCompleteCallback.onInitializationFailed(
                    "Sample SDK requires an Activity context to initialize");
            return;
        }

        List<String> adUnitIds = new ArrayList<>();
        for (MediationConfiguration configuration : list) {
            // The value under the key is logged for every configuration, whatever its format.
            Log.i("BSVP BannerCE", "mediationConfigurations data"+configuration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY));
            // Only banner configurations are counted; with none, initialization fails below.
            if (configuration.getFormat() == AdFormat.BANNER) {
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
        Log.i("BSVP BannerCE", "BannerCE init1");
    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {

        // The callback is stored before the id check, which fails the load through it for an
        // empty id.
        curCallBack = mediationAdLoadCallback;
        String id = mediationBannerAdConfiguration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
        Log.i("BSVP BannerCE", "loadAd BannerCE id: " + id);
        // A missing key gives null, which throws here. Unlike the AdMob adapters, there is no
        // "ca-app-pub" check.
        if(id.isEmpty()){
            curCallBack.onFailure(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID: " + id, getClass().getName()));
            return;
        }

        adUnitId = id;
        // The context must be stored before getAdSize runs, because getAdSize reads it.
        curContext = mediationBannerAdConfiguration.getContext();
        // The view is built once and reused until onDestroy, so the id and size from the first
        // load stay in force; a later load with another id, or after a rotation, still uses the
        // first unit and size.
        if(bannerView==null){
            Log.i("BSVP BannerCE", "loadAd BannerCE is null and load a new BannerCE.");
            bannerView = new AdManagerAdView(curContext);
            bannerView.setAdUnitId(adUnitId);
            bannerView.setAdSize(getAdSize());
        } else {
            Log.i("BSVP BannerCE", "loadAd BannerCE is not null:" + bannerView);
        }

        // Child views of the reused view are removed before the new request.
        bannerView.removeAllViews();
        bannerView.setAdListener(GetAdListener());
        bannerView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    private AdSize getAdSize()
    {
        WindowManager windowManager = (WindowManager) curContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Converts the screen width from pixels to density-independent units and truncates. For
        // example, 1080 px at density 2.625 gives 411.43, so the width is 411.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        // The SDK picks the banner height for this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(curContext, adWidth);
    }

    private AdListener GetAdListener(){
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                // Google Mobile Ads SDK is informed on the load success.
                Log.i("BSVP BannerCE", "BannerCE load success");
                // Passes this adapter, whose getView returns the loaded view.
                curCallBack.onSuccess(CustomEventBanner_GAM.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // The Google Mobile Ads SDK is informed on the load failure, passing the
                // developer-provided ad error.
                Log.e("BSVP BannerCE fail", adError.getMessage());
                // The LoadAdError is passed on unchanged.
                curCallBack.onFailure(adError);
            }

            @Override
            public void onAdClosed() {
                // Closing is only logged and is not reported to the SDK.
                Log.e("BSVP BannerCE", "onAdClosed");
            }
        };
    }

    @Override
    public View getView() {
        // Null before the first load and after onDestroy.
        return bannerView;
    }

    public void onDestroy() {
        if(bannerView!=null){
            // The view is nulled after destroy, so the next loadBannerAd builds a new one.
            bannerView.destroy();
            bannerView = null;
        }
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
