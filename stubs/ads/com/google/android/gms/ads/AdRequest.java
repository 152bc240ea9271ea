// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: a request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    /**
     * Offers only build; the SDK's Builder also takes targeting options.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
