/*
 * Volley error callback for MoreAppActivity that only dismisses its progressDialog, so the screen
 * is usable after a failed request; the error is discarded.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tl.touchongirl.fourth.MoreAppActivity;

public class MoreAppErrorListener implements Response.ErrorListener {
    public final MoreAppActivity activity;

    public MoreAppErrorListener(MoreAppActivity moreAppActivity) {
        this.activity = moreAppActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
    }
}
