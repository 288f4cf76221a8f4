/*
 * Turns the category response into the menu grid. When status is "1" it builds a fresh MenuItem
 * list from the "data" array and prefixes each thumb name with the image base path. It then
 * installs a two-column GridLayoutManager and a new MenuAdapter on the activity's menuList.
 */
package app.screens;

import android.app.ProgressDialog;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.tl.touchongirl.fourth.Activity_Menu;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryResponseListener implements Response.Listener {
    public final Activity_Menu activity;

    public final ProgressDialog dialog;

    public CategoryResponseListener(Activity_Menu menu, ProgressDialog dialog) {
        activity = menu;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object response1) {
        String response = (String) response1;
        // Cancelled before parsing, so the dialog closes even when the JSON is invalid.
        dialog.cancel();

        try {
            // strip a UTF-8 byte order mark that was decoded as Latin-1
            response = response.replace("\u00ef\u00bb\u00bf", "");
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("status").equals("1")) {
                // Replaced rather than appended, so a repeated response does not duplicate
                // categories; with any other status the old list and adapter stay in place.
                activity.menuItems = new ArrayList<>();
                JSONArray array = jsonObject.getJSONArray("data");
                // A missing key in any element throws out of the loop into the catch, so no layout
                // manager or adapter is installed for that response.
                for (int i = 0; i < array.length(); i++) {
                    MenuItem item = new MenuItem();
                    JSONObject object = array.getJSONObject(i);
                    item.categoryId = object.getString("categoryid");
                    Log.e("TAG", "onResponse:categoryid " + object.getString("categoryid"));
                    item.categoryName = object.getString("category_name");
                    item.thumbUrl = "http://203.0.113.10/touch_on_girls/images/app_icon/" + object.getString("thumb");
                    activity.menuItems.add(item);
                }
                activity.menuList.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 2));
                activity.menuAdapter = new MenuAdapter(activity, activity.menuItems);
                activity.menuList.setAdapter(activity.menuAdapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
