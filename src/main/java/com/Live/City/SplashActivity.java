/*
 * Runs the launch screen. onCreate opens the encrypted preferences and copies the last answer's
 * cookie into the shared ApiClient.cookie. It starts loading the interstitial, and only then sends
 * hello with the package name and country, so that request can carry the cookie. SplashCallback
 * receives the answer, and processResult either shows the server's message in a dialog that ends
 * the splash, or waits SHOW_AD_DELAY_MS and hands pendingAction to ShowAdRunnable.
 */
package com.Live.City;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

/**
 * Launcher: asks the config server for its answer, then shows the server's message or the
 * interstitial and opens MainActivity.
 */
public class SplashActivity extends Activity {
    static final String PREFS_FILE = "splash";
    static final String PREFS_SECRET = "com.Live.City.splash";
    static final String RESULT_KEY = "result";
    static final long SHOW_AD_DELAY_MS = 2000;

    final ApiClient apiClient = new ApiClient();
    SecurePreferences preferences;
    InterstitialAd interstitialAd;
    /**
     * Passed by value to AdClosedListener in onCreate and to ShowAdRunnable in processResult, so a
     * later assignment reaches only objects built after it.
     */
    AdAction pendingAction = AdAction.OPEN_MAIN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new SecurePreferences(this, PREFS_FILE, PREFS_SECRET, true);

        // When nothing is stored, the static cookie keeps whatever value it already had in this
        // process; when the stored text has no string cookie at the top level, it is set to null.
        String stored = getStoredResult();
        if (stored != null) {
            ApiClient.cookie = apiClient.getJsonString(stored, "cookie");
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdClosedListener(this, pendingAction));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        apiClient.apiService.hello(getPackageName(), Locale.getDefault().getCountry(), new SplashCallback(this));
    }

    void runAction(AdAction action) {
        if (action == AdAction.OPEN_MAIN) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    void storeResult(String result) {
        preferences.put(RESULT_KEY, result);
    }

    String getStoredResult() {
        return preferences.get(RESULT_KEY);
    }

    /**
     * Only a top-level object with a message key takes the dialog path; for example {"cookie":
     * "session=x"}, an array or non-JSON text all fall to the ad after 2000 ms.
     */
    void processResult(String result) {
        String message = apiClient.getJsonString(result, "message");
        if (message != null) {
            new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new FinishOnClickListener(this))
                    .setOnCancelListener(new FinishOnCancelListener(this))
                    .show();
        } else {
            // new Handler() binds to the calling thread's looper, so processResult must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new ShowAdRunnable(this, pendingAction), SHOW_AD_DELAY_MS);
        }
    }
}
