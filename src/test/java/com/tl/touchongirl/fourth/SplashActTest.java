/*
 * Robolectric tests of the splash screen. Offline, it shows a dialog whose OK finishes it. Online,
 * it fetches the ads config, keeps it in SplashAct.apps, AdConfig.moreAppId and the preferences,
 * and opens the loader. When the request fails, it closes its progress dialog, toasts the
 * exception and starts nothing.
 */
package com.tl.touchongirl.fourth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.screens.AdConfig;
import app.screens.PrefHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {

    @Test
    public void offlineShowsNoInternetAndOkFinishes() throws Exception {
        // A null active network is what makes the splash treat the device as offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No internet is available", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs whatever the click queued on the main thread before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineKeepsTheAdConfigAndOpensTheLoader() throws Exception {
        Host.startDevice("device-start");
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();

        assertEquals(Activty_Loader.class.getName(), Host.next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // appId holds the banner id from the backend's ads entry for app 802.
        assertEquals("211000802", SplashAct.apps.get(0).appId);
        assertEquals("9", AdConfig.moreAppId);
        // The Android ID that startDevice set is stored under the AndroidId key.
        assertEquals("device-start", PrefHelper.preferences.getString("AndroidId", null));
        // The project number's "str:" is cut before the push SDK starts.
        assertEquals("push started: sender id 418265903174, app id 5e1f3a2c-8d47-4b90-a6e1-2f7c9b0d4e81",
                ShadowLog.getLogsForTag("h2").get(0).msg);
    }

    @Test
    public void requestErrorClosesTheDialogAndToastsTheError() throws Exception {
        Host.startDevice("device-error");
        // Pointing http.proxyPort at port 1 makes the app's proxied request fail to connect. The
        // old value is restored in finally so that later tests reach the backend again.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        try {
            Robolectric.buildActivity(SplashAct.class).setup();
            Dialog dialog = ShadowDialog.getLatestDialog();
            Host.waitFor(() -> !dialog.isShowing());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        // No activity is started, so the loader never opens after a failed request.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
