/*
 * Error callback for the menu category request: it cancels the progress dialog shown for it and
 * logs the VolleyError under the error tag; the menu argument is not stored.
 */
package app.screens;

import android.app.ProgressDialog;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tl.touchongirl.fourth.Activity_Menu;

public class MenuDialogErrorListener implements Response.ErrorListener {
    public final ProgressDialog dialog;

    public MenuDialogErrorListener(Activity_Menu menu, ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.cancel();
        Log.e("error", String.valueOf(error));
    }
}
