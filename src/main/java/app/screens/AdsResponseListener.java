/*
 * Handles the splash-screen ad config response: it closes the progress dialog and rebuilds
 * SplashAct.apps. When status is "1" it adds one AdConfig built from the "ads" object and stores
 * the more-app id in AdConfig for later requests. After one second it runs LoaderLaunchTask to
 * open the loader screen.
 */
package app.screens;

import android.app.ProgressDialog;
import android.os.Handler;

import com.android.volley.Response;
import com.tl.touchongirl.fourth.SplashAct;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsResponseListener implements Response.Listener {
    public final SplashAct activity;

    public final ProgressDialog dialog;

    public AdsResponseListener(SplashAct act, ProgressDialog dialog) {
        activity = act;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object response) {
        String response1 = (String) response;
        dialog.cancel();
        try {
            // Reset before the status check, so a status other than "1" leaves the list empty.
            SplashAct.apps = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(response1);
            if (jsonObject.getString("status").equals("1")) {
                JSONObject object = jsonObject.getJSONObject("ads");
                AdConfig app = new AdConfig();
                app.appId = object.getString("banner");
                object.getString("g_app_id");
                AdConfig.moreAppId = object.getString("more_app_id");
                SplashAct.apps.add(app);
            }
            Handler handler = new Handler();
            // Posted only when parsing succeeds; a JSONException skips it and the splash screen
            // stays open.
            handler.postDelayed(
                    new LoaderLaunchTask(this),
                    1000L);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
