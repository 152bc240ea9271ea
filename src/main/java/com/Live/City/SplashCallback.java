/*
 * Receives the reply to the splash request. On success the activity stores the raw body and then
 * processes it; on failure the activity's pending action runs.
 */
package com.Live.City;

import android.util.Log;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

class SplashCallback implements Callback {
    final SplashActivity activity;

    SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(JsonElement jsonElement, Response response) {
        // The parsed element is ignored, and the raw bytes are turned into text with the platform
        // default charset.
        String result = new String(((TypedByteArray) response.getBody()).getBytes());

        activity.storeResult(result);
        activity.processResult(result);
    }

    @Override
    public void failure(RetrofitError error) {
        error.printStackTrace();
        Log.e("Fail", "Fail");

        String stored = activity.getStoredResult();
        // Both branches run the same pending action, so a stored result does not change the
        // outcome here.
        if (stored != null && !stored.isEmpty()) {
            activity.runAction(activity.pendingAction);
        } else {
            activity.runAction(activity.pendingAction);
        }
    }


    @Override
    public void success(Object o, Response response) {
        handleResponse((JsonElement) o, response);
    }
}
