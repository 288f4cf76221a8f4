// Stand-in for the ad SDK, which no registry serves. It has no ad server: a load answers from the
// ads its list holds, which is empty unless a test adds one, so the listener hears of a failure.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private static final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }

    /**
     * Answers at once, on the caller's thread, from the static list. The SDK instead fetches ads
     * from its server and calls the listener later.
     */
    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        if (nativeAds.isEmpty()) {
            listener.onFailedToReceiveAd(this);
        } else {
            listener.onReceiveAd(this);
        }
    }
}
