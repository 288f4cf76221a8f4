/*
 * Shows the images of one category in a two-column grid. The category id and position come from
 * the launching intent. loadCategories posts the id and a stored device id to the server, parses
 * the JSON reply into CategoryItem objects and hands them to a new ImageAdapter together with the
 * position. A progress dialog covers each request. The load runs again in onRestart, so coming
 * back from a stopped state rebuilds the grid from fresh server data.
 */
package com.tl.touchongirl.fourth;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.CategoryItem;
import app.screens.ImageAdapter;
import app.screens.PrefHelper;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.toolbox.Volley;

import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_FirstMenu extends AppCompatActivity {


    public RecyclerView recyclerView;
    /**
     * Replaced by a new list on each reply whose status is 1; an adapter keeps the list it was
     * built with.
     */
    public ArrayList<CategoryItem> categories;
    public PrefHelper prefHelper;
    public String categoryId;
    /**
     * Defaults to 0 when the intent has no pos extra; it is only passed on to the adapter.
     */
    public int position;
    private Random generator =new Random();
    public ImageAdapter categoryAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_activity);

       getSupportActionBar().hide();

        categories = new ArrayList<>();
        prefHelper = new PrefHelper(this);
        recyclerView=(RecyclerView)findViewById(R.id.rv_products);
        categoryId = getIntent().getStringExtra("catid");
        position=getIntent().getIntExtra("pos",0);
        loadCategories();
    }

    /**
     * onRestart runs when the activity returns after being stopped, for example when a screen it
     * started closes, so the grid reflects whatever the server now reports.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        loadCategories();
    }

    public void loadCategories() {

        // A new queue is created on every call, so each load has its own queue.
        RequestQueue queue = Volley.newRequestQueue(Activity_FirstMenu.this);

        final ProgressDialog dialog = new ProgressDialog(this);

        dialog.setMessage("Please Wait..");
        dialog.show();
        StringRequest request = new StringRequest(Request.Method.POST,"http://203.0.113.10/touch_on_girls/service/get_category_image",
                new Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        // The listener is raw, so the reply arrives as Object. StringRequest
                        // delivers a String, which is why the cast holds.
                        String response = (String) result;
                        // The dialog closes before parsing, so a malformed reply still dismisses
                        // it.
                        dialog.cancel();
                        try {

                            // strips a UTF-8 byte order mark decoded as Latin-1
                            JSONObject object = new JSONObject(response.replace("\u00ef\u00bb\u00bf", ""));

                            // Any status other than 1 leaves the current grid as it was. A missing
                            // status key throws and lands in the catch.
                            if (object.getString("status").equals("1")) {

                                categories = new ArrayList<>();
                                JSONArray array = object.getJSONArray("data");
                                Log.e("TAG", "onResponse:------" + array.length());
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    // Each element needs both keys. A missing key throws
                                    // JSONException and ends the loop before setAdapter, so the
                                    // old grid stays even though categories already holds a
                                    // partial list.
                                    String img = jsonObject.getString("images");
                                    String status = jsonObject.getString("status");
                                    Log.e("TAG", "onResponse:imagename " + img);

                                    CategoryItem item = new CategoryItem();
                                    item.imageName = img;
                                    item.imageStatus=status;

                                    categories.add(item);
                                }

                                recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                                categoryAdapter = new ImageAdapter(Activity_FirstMenu.this, categories,position);
                                categoryAdapter.notifyDataSetChanged();
                                recyclerView.setAdapter(categoryAdapter);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors only close the dialog and log, so the grid keeps what
                // it showed before.
                dialog.cancel();
                Log.e("error", String.valueOf(error));
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // These are sent as form fields of the POST. getString returns null when no
                // AndroidId value was stored.
                Map<String, String> params = new HashMap<>();
                params.put("categoryid", categoryId);

                params.put("device_id", PrefHelper.preferences.getString("AndroidId", null));
                Log.e("TAG", "getParams:--- " + categoryId);
                return params;

            }

        };


        queue.add(request);


    }
}
