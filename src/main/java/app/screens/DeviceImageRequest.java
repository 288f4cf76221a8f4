/*
 * String request whose body parameters pair the AndroidId value from PrefHelper.preferences with
 * the categoryimg extra of the activity's intent; Volley reads getParams when it encodes the body
 * of POST and PUT requests.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.tl.touchongirl.fourth.Activity_FirstMenuImg;

import java.util.HashMap;
import java.util.Map;

public class DeviceImageRequest extends StringRequest {

    public final Activity_FirstMenuImg activity;

    public DeviceImageRequest(Activity_FirstMenuImg activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> parameter = new HashMap<>();
        // getString returns the null default when the preference was never written.
        parameter.put("device_id", PrefHelper.preferences.getString("AndroidId", null));
        parameter.put("image_name", activity.getIntent().getStringExtra("categoryimg"));
        return parameter;
    }
}
