/*
 * Shared helpers for the tests and AppStart. startDevice starts the backend, holds frames to the
 * looper clock and sets ANDROID_ID. waitFor steps the main looper in 10 ms slices until a
 * condition holds. next, open and tap follow the activities that the app starts by building them
 * with Robolectric. texts flattens the visible text of a view tree.
 */
package com.tl.touchongirl.fourth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * The host's part for the tests and the start command: the backend stand-in, a device with an
 * Android ID, the activities that the app starts, and the main thread's time going on.
 */
public class Host {

    public static void startDevice(String androidId) throws Exception {
        // start only creates the server when none exists yet, so every test can call this.
        Backend.start();
        // Frames come only as the main thread's clock goes on, so the loader's endless carousel
        // scroll cannot keep a wait from ending.
        ShadowChoreographer.setPaused(true);
        // Written into Settings.Secure so that the app reads it back as the device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    /** Runs the main thread, its clock going on as the real one does, until the condition holds or 15 s have gone by. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses the wall clock, not the looper's, so the 15 s are real time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round moves the paused main looper 10 ms and runs what became due, then sleeps
            // 10 ms so that background work such as HTTP requests can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** From the launcher to the loader with its carousel and list filled, on a device with this Android ID. */
    public static Activty_Loader startApp(String androidId) throws Exception {
        startDevice(androidId);
        Robolectric.buildActivity(SplashAct.class).setup();
        Activty_Loader loader = (Activty_Loader) open();
        // Unlike AppStart, this does not wait for the progress dialog; tests that need it wait for
        // it themselves.
        waitFor(() -> loader.carouselAdapter != null && loader.listView.getAdapter() != null);
        return loader;
    }

    /** Waits for the app to start an activity. */
    public static Intent next() throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started activity comes out
        // once; the one-slot array carries it out of the lambda.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the app to start an activity and opens it, as the system would. */
    public static Activity open() throws InterruptedException {
        return open(next());
    }

    /** Taps a view of a screen and opens the activity that the tap starts. */
    public static Activity tap(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        return open();
    }

    public static Activity open(Intent intent) {
        try {
            // The class comes from the intent's component, so only explicit intents can be opened.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start, post-create, resume and visible,
            // as launching it would.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts that a view and the views inside it show, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden or gone view adds nothing, and neither do its children; an empty TextView adds
        // no line.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }
}
