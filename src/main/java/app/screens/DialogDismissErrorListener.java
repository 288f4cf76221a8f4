/*
 * Volley error callback for the image-screen request: it cancels the progress dialog so the screen
 * is not left blocked, then logs the error; the activity argument is not kept.
 */
package app.screens;

import android.app.ProgressDialog;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tl.touchongirl.fourth.Activity_FirstMenuImg;

public class DialogDismissErrorListener implements Response.ErrorListener {
    public final ProgressDialog _dialog;

    public DialogDismissErrorListener(Activity_FirstMenuImg activity, ProgressDialog dialog) {
        _dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        _dialog.cancel();
        Log.e("error", String.valueOf(error));
    }
}
