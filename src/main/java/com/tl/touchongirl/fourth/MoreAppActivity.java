/*
 * Shows a waiting dialog, queues one POST request whose response and error listeners are both
 * given this activity, and looks up the list view. onCreate itself neither fills the list nor
 * dismisses the dialog.
 */
package com.tl.touchongirl.fourth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.toolbox.Volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.screens.MoreAppAdapter;
import app.screens.MoreAppErrorListener;
import app.screens.MoreAppRequest;
import app.screens.MoreAppResponseListener;

import java.util.ArrayList;

public class MoreAppActivity extends Activity {
    public ListView listView;

    public ArrayList<String> appIds = new ArrayList<>();
    public ArrayList<String> appNames = new ArrayList<>();
    public ArrayList<String> appLinks = new ArrayList<>();
    public ArrayList<String> appIcons = new ArrayList<>();
    public MoreAppAdapter adapter;

    /**
     * Static, so one value is shared by every instance and outlives any single activity.
     */
    public static String appImageUrl;
    public ProgressDialog progressDialog;
    public RequestQueue requestQueue;

    public String  responseStatus;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapp);

        progressDialog = new ProgressDialog(MoreAppActivity.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
        requestQueue = Volley.newRequestQueue(this);
        String url="http://203.0.113.1/static_store/service/more_app_by_id";


        Request moreAppRequest = new MoreAppRequest(
                MoreAppActivity.this,
                Request.Method.POST,
                url,
                new MoreAppResponseListener(MoreAppActivity.this),
                new MoreAppErrorListener(MoreAppActivity.this));

        // Sent once with a 5000 ms timeout and zero retries.
        moreAppRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));

        requestQueue.add(moreAppRequest);

        // Assigning this after queuing is still in time: Volley posts responses to the main
        // thread, which stays busy until onCreate returns.
        listView = (ListView) findViewById(R.id.lst);

    }
}
