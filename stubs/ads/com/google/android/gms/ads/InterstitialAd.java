// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: loadAd marks the ad loaded at
// once, and show, which displays nothing, tells the listener that the ad was closed.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads at once and never fails, whereas the SDK loads over the network and reports through
     * the listener.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
