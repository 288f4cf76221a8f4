/*
 * Delayed step of the splash flow: it starts Activty_Loader from the splash activity held by the
 * listener, then finishes the splash so Back does not return to it.
 */
package app.screens;

import android.content.Intent;

import com.tl.touchongirl.fourth.Activty_Loader;

public class LoaderLaunchTask implements Runnable {
    public final AdsResponseListener _listener;

    public LoaderLaunchTask(AdsResponseListener listener) {
        _listener = listener;
    }

    @Override
    public void run() {
        _listener.activity.startActivity(new Intent(_listener.activity, Activty_Loader.class));
        _listener.activity.finish();
    }
}
