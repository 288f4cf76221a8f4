package com.tl.touchongirl.fourth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import c.i.b.f;

import d.b.b.d_2;
import d.b.b.m;
import d.b.b.n;
import app.screens.AdItemAdapter;
import app.screens.MoreAppErrorListener;
import app.screens.MoreAppRequest;
import app.screens.MoreAppResponseListener;

import java.util.ArrayList;

/**
 * Shows a list of other apps fetched from the server.
 */
public class MoreAppActivity extends Activity {
    public ListView listView;

    public ArrayList<String> itemNames = new ArrayList<>();
    public ArrayList<String> itemLinks = new ArrayList<>();
    public ArrayList<String> itemIcons = new ArrayList<>();
    public ArrayList<String> itemIds = new ArrayList<>();
    public AdItemAdapter adapter;

    public static String lastAppUrl;
    public ProgressDialog progressDialog;
    public n requestQueue;

    public String  serverUrl;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapp);

        // The progress dialog is shown before the request is queued so it covers the whole wait.
        progressDialog = new ProgressDialog(MoreAppActivity.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
        requestQueue = f.Y(this);
        String url="http://203.0.113.1/static_store/service/more_app_by_id";


        m moreAppRequest = new MoreAppRequest(
                MoreAppActivity.this,
                1,
                url,
                new MoreAppResponseListener(MoreAppActivity.this),
                new MoreAppErrorListener(MoreAppActivity.this));

        // Same retry settings and url as the loader screen.
        moreAppRequest.k=new d_2(5000, 0, 1f);

        requestQueue.a(moreAppRequest);

        listView = (ListView) findViewById(R.id.lst);

    }
}
