// Stand-in for the ad SDK, which no registry serves: initialising only logs.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    /**
     * Only logs the app id, while the SDK sets itself up with it.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartAppSDK", "init with app id " + appId);
    }
}
