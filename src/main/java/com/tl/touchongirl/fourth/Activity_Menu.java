/*
 * Shows the category menu. onCreate binds menuList, creates an empty menuItems list, shows a
 * progress dialog and sends a GET for the category list through a Volley queue. The reply and any
 * error go to CategoryResponseListener and MenuDialogErrorListener, which both receive this
 * activity and the dialog; nothing here builds menuAdapter or attaches it to the list.
 */
package com.tl.touchongirl.fourth;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.screens.CategoryResponseListener;
import app.screens.MenuAdapter;
import app.screens.MenuDialogErrorListener;
import app.screens.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.toolbox.Volley;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

public class Activity_Menu extends AppCompatActivity {

    public Activity_Menu() {
    }

    public RecyclerView menuList;
    public MenuAdapter menuAdapter;
    public ArrayList<MenuItem> menuItems;
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_acitivty);
       getSupportActionBar().hide();

        menuList = (RecyclerView) findViewById(R.id.relmenu);
        requestQueue = Volley.newRequestQueue(this);
        menuItems = new ArrayList<>();

        final ProgressDialog dialog = new ProgressDialog(this);

        dialog.setMessage("Please Wait..");
        dialog.show();


        // The request is queued at once, so onCreate returns while it is in flight and the dialog
        // is still showing.
        StringRequest sr = new StringRequest(Request.Method.GET, "http://203.0.113.10/touch_on_girls/service/get_category", new CategoryResponseListener(this, dialog), new MenuDialogErrorListener(this, dialog));


        requestQueue.add(sr);


    }

}
