/*
 * Shows the interstitial if it has finished loading; otherwise it skips the ad and runs the next
 * action at once, so the splash flow continues.
 */
package com.Live.City;

class ShowAdRunnable implements Runnable {
    final SplashActivity activity;
    final AdAction nextAction;

    ShowAdRunnable(SplashActivity activity, AdAction nextAction) {
        this.activity = activity;
        this.nextAction = nextAction;
    }

    @Override
    public void run() {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.runAction(nextAction);
        }
    }
}
