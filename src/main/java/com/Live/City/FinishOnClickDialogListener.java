/*
 * Finishes the splash activity when any button of its dialog is clicked; the which argument is
 * ignored, so every button acts alike.
 */
package com.Live.City;

import android.content.DialogInterface;

class FinishOnClickDialogListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    FinishOnClickDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
