/*
 * Builds the loader's ad carousel from the more-apps response. Each data entry becomes an AppItem
 * whose iconUrl is APP_IMAGE plus the entry's icon, appended to loader.adItems. Whatever the parse
 * did, it then installs a HistoryAdapter over adItems and starts CarouselScrollTask half a second
 * later; that task keeps rescheduling itself.
 */
package app.screens;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;
import com.tl.touchongirl.fourth.Activty_Loader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoaderResponseListener implements Response.Listener {

    public final Activty_Loader loader;

    public LoaderResponseListener(Activty_Loader loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(Object response) {
        String response1 = (String) response;
        Log.d("TAG", response1.toString());
        try {

            JSONObject jsonObject = new JSONObject(response1);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            // A missing status, message or APP_IMAGE throws before any item is added, yet the
            // carousel below is still set up.
            String APP_IMAGE = jsonObject.getString("APP_IMAGE");
            Log.e("TAG", "status = " + status + "\n" +
                    "message = " + message + "\n" +
                    "APP_IMAGE = " + APP_IMAGE + "\n");

            JSONArray moreApps = jsonObject.getJSONArray("data");
            for (int i = 0; i < moreApps.length(); i++) {
                // Catch for each entry: a bad entry is logged and skipped while the rest are still
                // added.
                try {
                    JSONObject moreApp;
                    moreApp = moreApps.getJSONObject(i);

                    String application_name = (moreApp.getString("application_name"));
                    String application_link = (moreApp.getString("application_link"));
                    String icon = (moreApp.getString("icon"));
                    Log.e("TAG", "application_name = " + application_name + "\n" +
                            "application_link = " + application_link + "\n" +
                            "icon = " + icon + "\n");
                    AppItem moreApp1 = new AppItem();
                    moreApp1.name = application_name;
                    moreApp1.link = application_link;
                    // Plain concatenation, so any separator between base and file name must come
                    // from APP_IMAGE or icon itself.
                    moreApp1.iconUrl = APP_IMAGE + icon;

                    loader.adItems.add(moreApp1);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("TAG", e.toString());
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("TAG", e.toString());
        }
        // Runs after both catch blocks, so the adapter is set even after an empty or failed parse
        // and shows whatever adItems already held.
        loader.carouselAdapter = new HistoryAdapter(loader.getApplicationContext(), loader.adItems);
        loader.adRecycler.setAdapter(loader.carouselAdapter);

        // Starting at 0 makes the first tick scroll to position 0 before CarouselScrollTask
        // increments the index.
        loader.selectedIndex = 0;
        final Handler handler = new Handler();
        handler.postDelayed(new CarouselScrollTask(loader, handler), 500L);
    }
}
