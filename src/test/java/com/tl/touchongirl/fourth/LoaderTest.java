/*
 * Robolectric tests of the loader screen against the Backend server. They cover the carousel and
 * list filled from more-app id 9, the next button leading home with one interstitial log line, the
 * exit dialog, and a list response whose status is not "1".
 */
package com.tl.touchongirl.fourth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.screens.AdConfig;
import app.screens.AppItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest {

    @Test
    public void fillsTheCarouselAndTheListAndKeepsScrolling() throws Exception {
        Activty_Loader loader = Host.startApp("device-loader");

        AppItem first = loader.adItems.get(0);
        assertEquals("Puzzle Garden", first.name);
        // iconUrl is APP_IMAGE followed by the app's icon file name.
        assertEquals("http://203.0.113.1/static_store/images/app_icon/puzzle_garden.png", first.iconUrl);
        // Three apps in the backend list give three rows.
        assertEquals(3, loader.listView.getAdapter().getCount());
        Host.waitFor(() -> loader.listView.getChildCount() > 0);
        assertEquals("Puzzle Garden", ((TextView) loader.listView.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // No native ad is queued, so the slot shows the error text.
        assertEquals("Error while loading Native Ad", Host.texts(loader.findViewById(R.id.nativeAdLayout)).trim());
        // Near its end the carousel doubles its list.
        Host.waitFor(() -> loader.adItems.size() == 6);
    }

    @Test
    public void nextOpensHomeAndShowsAnInterstitial() throws Exception {
        Activty_Loader loader = Host.startApp("device-next");

        assertTrue(Host.tap(loader, R.id.nextBtn) instanceof Activity_AfterSplash);
        // The interstitial is counted only through log lines under the StartAppAd tag.
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
    }

    @Test
    public void backAsksToExitNoStaysYesLeaves() throws Exception {
        Activty_Loader loader = Host.startApp("device-exit");

        loader.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to Exit ??", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No dismisses the dialog and leaves the loader running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.waitFor(() -> !dialog.isShowing());
        assertFalse(loader.isFinishing());

        loader.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Yes finishes the loader; waitFor runs the looper until the click takes effect.
        Host.waitFor(loader::isFinishing);
    }

    @Test
    public void listStatusOtherThanOneToastsInvalidResponseCode() throws Exception {
        Host.startApp("device-invalid");
        // moreAppId is static, so setting it after a real start makes the next loader ask for an
        // id that the backend does not know, and the backend answers status "0".
        AdConfig.moreAppId = "404";
        Activty_Loader loader = Robolectric.buildActivity(Activty_Loader.class).setup().get();

        Host.waitFor(() -> !loader.progressDialog.isShowing() && loader.carouselAdapter != null);
        assertEquals("Invalid Response Code", ShadowToast.getTextOfLatestToast());
        // The carousel is still set, but the list gets no adapter on that status.
        assertEquals(null, loader.listView.getAdapter());
    }
}
