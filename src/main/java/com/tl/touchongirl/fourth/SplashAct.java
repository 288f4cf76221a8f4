/*
 * Applies the saved language, runs a setup step from app metadata, goes fullscreen and records the
 * device's ANDROID_ID. If a network is connected, it then fetches ad configuration with a GET
 * whose listeners get this activity and the waiting dialog. Without a connection it shows a dialog
 * whose only button closes the screen.
 */
package com.tl.touchongirl.fourth;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.toolbox.Volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import d.f.h2;
import app.screens.AdsResponseListener;
import app.screens.AdConfig;
import app.screens.PrefHelper;
import app.screens.ToastErrorListener;

import java.util.ArrayList;
import java.util.Locale;

public class SplashAct extends AppCompatActivity {

    public String androidId;
    public PrefHelper prefHelper;
    public static ArrayList<AdConfig> apps;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        SharedPreferences pref = getSharedPreferences("file_lang", MODE_PRIVATE);
        // Falls back to en when no language was saved.
        String lang = pref.getString("key_lang", "en");
        Locale myLocale=new Locale(lang);
        Locale.setDefault(myLocale);
        //creating a configuration class object
        Configuration config = new Configuration();
        config.locale = myLocale;
        // Done before setContentView so the layout inflates with resources for the chosen locale;
        // the fresh Configuration carries only the locale.
        getResources().updateConfiguration(config,getResources().getDisplayMetrics());
        setContentView(R.layout.activity_splash);

        // Push notification SDK initialisation
        h2.g builder = new h2.g(this, null);
        builder.e = h2.n.Notification;
        builder.d_4 = true;
        h2.H = builder;
        // The context is read from field a and the field is then cleared, so the local variable is
        // the reference used below.
        Context appContext = builder.a;
        builder.a = null;
        // Catching Throwable means missing metadata, including a null metaData bundle, only prints
        // a trace and the splash screen carries on.
        try {
            Bundle metaData = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // Drops the first four characters when the value is longer than four: an 8-character
            // value keeps its last 4, while a value of four or fewer characters, or null, is
            // passed unchanged.
            String senderId = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            h2.g currentBuilder = h2.H;
            h2.t(appContext, senderId, appId, currentBuilder.b, currentBuilder.c);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN   );
            getSupportActionBar().hide();
        prefHelper = new PrefHelper(this);
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Stored under AndroidId through the static preferences field, which is read only after a
        // PrefHelper has been constructed.
        PrefHelper.preferences.edit().putString("AndroidId", androidId).apply();
        boolean connected = false;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // Counts as online only when an active network exists and is both available and
            // connected; any exception from the check counts as offline.
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                connected = true;
            } else {
                connected = false;
            }
        } catch(Exception e){
            connected = false;
        }
        if (connected) {

            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait..");
            progressDialog.show();
            String splash_ads="http://203.0.113.1/game_store/service/ads/802";
            // The same dialog is passed to both the response and the error listener.
            StringRequest request = new StringRequest(Request.Method.GET, splash_ads, new AdsResponseListener(SplashAct.this, progressDialog),
                    new ToastErrorListener(SplashAct.this,progressDialog));
            RequestQueue queue = Volley.newRequestQueue(this);
            // 20000 ms timeout with zero retries: one attempt, failing after 20 seconds.
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1F));
            queue.add(request);
        }
        else {
            // Create an alert dialog
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            // Set the message to display
            alertDialog.setMessage("No internet is available");

            // Not cancelable, so Back or an outside tap cannot dismiss it; Ok is the only way out,
            // and it finishes the activity.
            alertDialog.setCancelable(false);
            // Set positive button
            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            alertDialog.create().show();

        }

    }
}
