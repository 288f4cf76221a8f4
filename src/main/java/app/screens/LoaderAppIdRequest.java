/*
 * String request for the loader screen whose form body carries one app_id parameter taken from
 * AdConfig.moreAppId, which AdsResponseListener sets from a status "1" splash response.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.tl.touchongirl.fourth.Activty_Loader;

import java.util.HashMap;
import java.util.Map;

public class LoaderAppIdRequest extends StringRequest {

    public LoaderAppIdRequest(Activty_Loader loader, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("app_id", AdConfig.moreAppId);
        return parameters;
    }
}
