/*
 * Error callback that only logs the Volley error; it dismisses no dialog and ignores the loader
 * passed in.
 */
package app.screens;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tl.touchongirl.fourth.Activty_Loader;

public class LoaderLogErrorListener implements Response.ErrorListener {

    public LoaderLogErrorListener(Activty_Loader loader) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", error.toString());

    }
}
