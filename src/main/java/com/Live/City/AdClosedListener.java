/*
 * When the interstitial ad is closed, control returns to the splash activity, which runs the
 * action chosen beforehand.
 */
package com.Live.City;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final SplashActivity activity;
    final AdAction nextAction;

    AdClosedListener(SplashActivity activity, AdAction nextAction) {
        this.activity = activity;
        this.nextAction = nextAction;
    }

    @Override
    public void onAdClosed() {
        activity.runAction(nextAction);
    }
}
