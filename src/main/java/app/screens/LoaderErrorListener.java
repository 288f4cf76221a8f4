/*
 * Loader request error callback that only dismisses the loader's progressDialog, so a failed
 * request does not leave the spinner up; the error itself is dropped.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tl.touchongirl.fourth.Activty_Loader;

public class LoaderErrorListener implements Response.ErrorListener {
    public final Activty_Loader loader;

    public LoaderErrorListener(Activty_Loader loader) {
        this.loader = loader;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loader.progressDialog.dismiss();

    }
}
