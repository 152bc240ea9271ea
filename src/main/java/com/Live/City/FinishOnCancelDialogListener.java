/*
 * Finishes the splash activity as soon as the dialog this listener is set on is cancelled, instead
 * of keeping the splash screen open.
 */
package com.Live.City;

import android.content.DialogInterface;

class FinishOnCancelDialogListener implements DialogInterface.OnCancelListener {
    final SplashActivity activity;

    FinishOnCancelDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        activity.finish();
    }
}
