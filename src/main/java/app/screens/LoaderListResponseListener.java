/*
 * Fills the loader's more-apps list. It stores the status on the loader and APP_IMAGE in
 * MoreAppActivity.appImageUrl. For status "1" it appends each entry's id, name, link and icon to
 * four parallel lists, then sets a new MoreAppAdapter on listView. The dialog is dismissed on
 * success, on another status and on each JSONException path.
 */
package app.screens;

import android.widget.Toast;

import com.android.volley.Response;
import com.tl.touchongirl.fourth.Activty_Loader;
import com.tl.touchongirl.fourth.MoreAppActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoaderListResponseListener implements Response.Listener {
    public final Activty_Loader loader;

    public LoaderListResponseListener(Activty_Loader loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(Object response) {
        final String response1 = (String) response;


        JSONObject jobjResponse;
        try {
            jobjResponse = new JSONObject(response1);
            loader.responseStatus = jobjResponse.getString("status");
            jobjResponse.getString("message");
            MoreAppActivity.appImageUrl = jobjResponse.getString("APP_IMAGE");
            JSONArray moreApps;
            // data is required even for a status other than "1", because it is read before the
            // status check.
            moreApps = jobjResponse.getJSONArray("data");
            if (loader.responseStatus.equals("1")) {
                for (int i = 0; i < moreApps.length(); i++) {
                    JSONObject moreApp;
                    try {
                        moreApp = moreApps.getJSONObject(i);
                    } catch (JSONException e) {
                        loader.progressDialog.dismiss();
                        e.printStackTrace();
                        // Returning here leaves earlier entries in the lists but installs no
                        // adapter.
                        return;
                    }
                    try {
                        // An entry missing a later key keeps the values added before it, so the
                        // four lists can end up with different lengths.
                        loader.appIds.add(moreApp.getString("app_id"));
                        loader.appNames.add(moreApp.getString("application_name"));
                        loader.appLinks.add(moreApp.getString("application_link"));
                        loader.appIcons.add(moreApp.getString("icon"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                loader.moreAppAdapter = new MoreAppAdapter(loader.appIds, loader.appNames, loader.appLinks, loader.appIcons, loader);
                loader.listView.setAdapter(loader.moreAppAdapter);
                loader.progressDialog.dismiss();
            } else {
                Toast.makeText(loader.getApplicationContext(), "Invalid Response Code", Toast.LENGTH_SHORT).show();
                loader.progressDialog.dismiss();
            }
        }
        catch (JSONException e
                )
        {
            loader.progressDialog.dismiss();
            e.printStackTrace();
        }

    }
}
