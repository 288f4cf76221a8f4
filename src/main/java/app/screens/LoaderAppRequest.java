/*
 * Builds the same body as LoaderAppIdRequest: one app_id form parameter read from
 * AdConfig.moreAppId when Volley builds the body; the loader argument is not kept.
 */
package app.screens;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.tl.touchongirl.fourth.Activty_Loader;

import java.util.HashMap;
import java.util.Map;

public class LoaderAppRequest extends StringRequest {

    public LoaderAppRequest(Activty_Loader loader, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("app_id", AdConfig.moreAppId);
        return parameters;
    }
}
