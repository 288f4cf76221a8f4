// Stand-in for the ad SDK, which no registry serves: an ad that a listener is told about.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
