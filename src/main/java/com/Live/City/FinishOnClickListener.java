/*
 * Click handler that ends the splash activity no matter which dialog button was pressed.
 */
package com.Live.City;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    FinishOnClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
