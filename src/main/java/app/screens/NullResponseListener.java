/*
 * Success callback for the image-screen request that ignores the response body and keeps no
 * reference to the activity.
 */
package app.screens;

import com.android.volley.Response;
import com.tl.touchongirl.fourth.Activity_FirstMenuImg;

public class NullResponseListener implements Response.Listener {

    public NullResponseListener(Activity_FirstMenuImg activity) {
    }

    @Override
    public void onResponse(Object o) {

    }
}
