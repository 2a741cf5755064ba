/*
 * Serves banner ads for the mediation layer's custom-event banner slot by loading a standard
 * AdView and relaying its events. requestBannerAd checks the server parameter, keeps the caller's
 * listener in a field, builds the AdView on first use and starts a load. The anonymous AdListener
 * relays load, open, close and click events to whichever listener was stored last. onPause and
 * onResume pass lifecycle calls to the view, and onDestroy destroys it and drops it so the next
 * request builds a new one.
 */
package belvirex.block.puzzle.classic.puzzlegames.customads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

public class CustomEventBanner_Admob implements CustomEventBanner{

    //For Default Admob Banner
    private AdView bannerView;

    /**
     * Listener of the most recent accepted request. The AdListener reads this field when an event
     * arrives, so a later request moves the shared view's events to its own listener.
     */
    private CustomEventBannerListener curCustomEventBannerListener;

    @Override
    public void requestBannerAd(Context context, final CustomEventBannerListener customEventBannerListener, String serverParameter, AdSize adSize, final MediationAdRequest mediationAdRequest, Bundle bundle) {
        Log.e("BSVP BannerCE", "ACE request Banner: " + serverParameter);
        // An empty id, or one without "ca-app-pub", fails the request. A null parameter throws
        // here.
        if(serverParameter.isEmpty()||!serverParameter.contains("ca-app-pub")){
            customEventBannerListener.onAdFailedToLoad(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID: " + serverParameter, getClass().getName()));
            return;
        }

        // Stored only after validation, so a rejected request leaves the previous listener in
        // place.
        curCustomEventBannerListener = customEventBannerListener;

        // The view is built once and reused until onDestroy, so the ad unit id and size of the
        // first accepted request stay in force; a later request with another id still loads the
        // first unit.
        if(bannerView==null){
            Log.e("BSVP BannerCE", "bannerView is Null");
            bannerView = new AdView(context);
            bannerView.setAdUnitId(serverParameter);
            bannerView.setAdSize(new AdSize(adSize.getWidth(), adSize.getHeight()));
        }

        // Each request starts a new load on the same view, and the listener set next replaces the
        // one from the previous request.
        bannerView.loadAd(new AdRequest.Builder().build());
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("BSVP BannerCE", "bannerView onAdLoaded");
                // The view itself is handed to the mediation listener as the banner to display.
                curCustomEventBannerListener.onAdLoaded(bannerView);
            }


            @Override
            public void onAdFailedToLoad(final LoadAdError error) {
                Log.i("BSVP BannerCE", "bannerView onAdFailedToLoad"+error.getMessage());
                // The LoadAdError from the view is passed on unchanged.
                curCustomEventBannerListener.onAdFailedToLoad(error);
            }

            @Override
            public void onAdOpened() {
                curCustomEventBannerListener.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                curCustomEventBannerListener.onAdClosed();
            }

            @Override
            public void onAdClicked() {
                curCustomEventBannerListener.onAdClicked();
            }
        });
    }

    @Override
    public void onPause() {
        Log.i("BSVP BannerCE", "bannerView onPause");
        if(bannerView!=null){
            bannerView.pause();
        }
    }

    @Override
    public void onResume() {
        Log.i("BSVP BannerCE", "bannerView onResume");
        if(bannerView!=null){
            bannerView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if(bannerView!=null){
            // The view is nulled after destroy, so pause and resume skip it and the next
            // requestBannerAd builds a new view.
            bannerView.destroy();
            bannerView = null;
        }
    }
}
