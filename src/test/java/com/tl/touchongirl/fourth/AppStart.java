/*
 * Walks the app end to end under Robolectric and prints what each screen shows. start sets the
 * device id and follows every activity that the app starts with Host.open, printing each screen,
 * until the loader appears. It then waits for the loader's adapters, its dismissed progress dialog
 * and its first list rows, and prints the loader last. print dumps the visible texts of a screen,
 * then any dialogs not printed before.
 */
package com.tl.touchongirl.fourth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README), left out of the test run: starts the backend stand-in and the
 * launcher, opens each activity that the app starts, and prints each screen with the texts it
 * shows, until the loader waits for the user with its carousel and list filled.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        String androidId = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Robolectric may give no ANDROID_ID, so a fixed fallback is used. startDevice also starts
        // the backend before the splash makes its first request.
        Host.startDevice(androidId != null ? androidId : "a1b2c3d4e5f60718");
        Activity screen = Host.open(new Intent(RuntimeEnvironment.getApplication(), SplashAct.class));
        // Each screen before the loader is printed just before the next started activity is
        // opened; the loop ends at the first Activty_Loader.
        while (!(screen instanceof Activty_Loader)) {
            print(screen);
            screen = Host.open();
        }
        final Activty_Loader loader = (Activty_Loader) screen;
        Host.waitFor(() -> loader.carouselAdapter != null && loader.listView.getAdapter() != null
                && !loader.progressDialog.isShowing());
        // A set adapter is not enough, because rows exist only after a layout pass, which
        // waitFor's clock steps let happen.
        Host.waitFor(() -> loader.listView.getChildCount() > 0);
        print(loader);
    }

    /**
     * Static, so a dialog seen while one screen is printed is not printed again on the next, since
     * ShadowDialog returns every dialog shown so far.
     */
    private static final Set<Dialog> printed = new HashSet<>();

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.print(Host.texts(screen.getWindow().getDecorView()));
        // Each dialog once, the first time it is seen: a short wait may be over already.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (printed.add(dialog)) {
                System.out.print("[dialog] " + Host.texts(dialog.getWindow().getDecorView()));
            }
        }
    }
}
