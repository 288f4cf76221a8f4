/*
 * Splash request error callback: it cancels the progress dialog and shows the Volley error message
 * as a short toast. No LoaderLaunchTask is posted, so the splash screen stays open.
 */
package app.screens;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tl.touchongirl.fourth.SplashAct;

public class ToastErrorListener implements Response.ErrorListener {
    public final SplashAct activity;

    public final ProgressDialog dialog;

    public ToastErrorListener(SplashAct act, ProgressDialog dialog) {
        activity = act;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.cancel();
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

    }
}
