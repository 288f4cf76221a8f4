// Stand-in for the ad SDK, which no registry serves: showing an interstitial only logs.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    /**
     * Only logs here, while the SDK shows a full-screen ad.
     */
    public static void showAd(Context context) {
        Log.i("StartAppAd", "interstitial shown over " + context.getClass().getSimpleName());
    }
}
