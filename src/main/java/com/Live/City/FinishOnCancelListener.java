/*
 * Behaves like the dialog cancel listener: cancelling the dialog it is registered on finishes the
 * splash activity.
 */
package com.Live.City;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    final SplashActivity activity;

    FinishOnCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        activity.finish();
    }
}
