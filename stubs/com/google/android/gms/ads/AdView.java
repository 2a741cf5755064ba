// Stand-in for the Google Mobile Ads SDK, which no registry here serves: written from the adapters' calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A banner view. A filled load puts one plain view, standing for the creative, inside it; a click
 * on a loaded banner reports clicked, opened and closed. A paused view holds its events until
 * resume; a destroyed one reports nothing.
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener = new AdListener() {
    };
    private final List<Runnable> held = new ArrayList<>();
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setOnClickListener(view -> {
            if (getChildCount() > 0) {
                report(listener -> {
                    listener.onAdClicked();
                    listener.onAdOpened();
                    listener.onAdClosed();
                });
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.send(adUnitId, () -> report(listener -> {
            removeAllViews();
            View creative = new View(getContext());
            creative.setBackgroundColor(Color.LTGRAY);
            addView(creative);
            listener.onAdLoaded();
        }), error -> report(listener -> listener.onAdFailedToLoad(error)));
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        List<Runnable> events = new ArrayList<>(held);
        held.clear();
        events.forEach(Runnable::run);
    }

    public void destroy() {
        destroyed = true;
        held.clear();
        removeAllViews();
    }

    /** The listener is read when the event is delivered, not when it was queued. */
    private void report(Consumer<AdListener> event) {
        if (destroyed) {
            return;
        }
        Runnable delivery = () -> event.accept(adListener);
        if (paused) {
            held.add(delivery);
        } else {
            delivery.run();
        }
    }
}
