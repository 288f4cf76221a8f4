// Stand-in for the ad SDK, which no registry serves: what a native ad load asks for. The stand-in
// answers every load from its own list, so it keeps none of these.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {
    /**
     * Each setter ignores its argument and only returns this, unlike the SDK's preferences, which
     * keep the setting for the load.
     */
    public NativeAdPreferences setAdsNumber(int adsNumber) {
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }
}
