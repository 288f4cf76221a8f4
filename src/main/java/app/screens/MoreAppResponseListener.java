/*
 * Fills MoreAppActivity's list from the more-apps response. The status goes into
 * activity.responseStatus and APP_IMAGE into the static MoreAppActivity.appImageUrl. For status
 * "1" each data entry appends app_id, name, link and icon to four parallel lists, which a new
 * MoreAppAdapter shows in listView. The dialog is dismissed on success, on another status and on
 * each JSONException path.
 */
package app.screens;

import android.widget.Toast;

import com.android.volley.Response;
import com.tl.touchongirl.fourth.MoreAppActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppResponseListener implements Response.Listener {
    public final MoreAppActivity activity;

    public MoreAppResponseListener(MoreAppActivity moreAppActivity) {
        this.activity = moreAppActivity;
    }

    @Override
    public void onResponse(Object response) {
        final String response1 = (String) response;


        JSONObject jobjResponse;
        try {
            jobjResponse = new JSONObject(response1);
            activity.responseStatus = jobjResponse.getString("status");
            jobjResponse.getString("message");
            // Set before the status check, so even a rejected response overwrites the shared image
            // base.
            MoreAppActivity.appImageUrl = jobjResponse.getString("APP_IMAGE");
            JSONArray moreApps;
            moreApps = jobjResponse.getJSONArray("data");
            if (activity.responseStatus.equals("1")) {
                // This handler only appends and never clears the lists, so a second successful
                // response adds its apps after the first.
                for (int i = 0; i < moreApps.length(); i++) {
                    JSONObject moreApp;
                    try {
                        moreApp = moreApps.getJSONObject(i);
                    } catch (JSONException e) {
                        activity.progressDialog.dismiss();
                        e.printStackTrace();
                        // An entry that is not an object stops the loop with no adapter installed,
                        // though earlier entries stay in the lists.
                        return;
                    }
                    try {
                        activity.appIds.add(moreApp.getString("app_id"));
                        activity.appNames.add(moreApp.getString("application_name"));
                        activity.appLinks.add(moreApp.getString("application_link"));
                        activity.appIcons.add(moreApp.getString("icon"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                activity.adapter = new MoreAppAdapter(activity.appIds, activity.appNames, activity.appLinks, activity.appIcons, activity);
                activity.listView.setAdapter(activity.adapter);
                activity.progressDialog.dismiss();
            } else {
                Toast.makeText(activity.getApplicationContext(), "Invalid Response Code", Toast.LENGTH_SHORT).show();
                activity.progressDialog.dismiss();
            }
        }
        catch (JSONException e
                )
        {
            activity.progressDialog.dismiss();
            e.printStackTrace();
        }

    }
}
