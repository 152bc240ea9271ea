// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: it serves no ads.
package com.google.android.gms.ads;

/**
 * Only onAdClosed here; the SDK's AdListener also has load and open callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
