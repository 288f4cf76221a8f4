/*
 * Loads app data from a server, shows a horizontally scrolling recycler and a list, and fills a
 * layout with one native ad. onCreate wires the views and queues two POST requests to the same
 * endpoint on two separate Volley queues, each handing this activity to its own listener pair. It
 * then initialises the ad SDK with the first app id held in SplashAct.apps and loads one native
 * ad, whose listener builds the ad views. The next button opens Activity_AfterSplash and then
 * shows an ad, while the back key asks before closing the whole task.
 */
package com.tl.touchongirl.fourth;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.toolbox.Volley;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.screens.AppItem;
import app.screens.MoreAppAdapter;
import app.screens.LoaderAppIdRequest;
import app.screens.LoaderAppRequest;
import app.screens.LoaderErrorListener;
import app.screens.LoaderListResponseListener;
import app.screens.LoaderLogErrorListener;
import app.screens.LoaderResponseListener;
import app.screens.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Activty_Loader extends AppCompatActivity {

    public ProgressDialog progressDialog;

    public RequestQueue requestQueue;
    public String responseStatus;

    public RecyclerView adRecycler;
    public List<AppItem> adItems;

    public MoreAppAdapter moreAppAdapter;

    public LinearLayoutManager layoutManager;

    public RecyclerView.Adapter carouselAdapter;
    public int selectedIndex = 0;

    public ListView listView;

    public Button nextButton;
    /**
     * Built during construction with the activity as its context; nativeAdListener reads the
     * loaded ads back from this same instance through getNativeAds.
     */
    public StartAppNativeAd nativeAd = new StartAppNativeAd(this);
    /**
     * Callbacks for the native ad load started at the end of onCreate; both look up
     * nativeAdLayout, so they rely on the content view set there.
     */
    public AdEventListener nativeAdListener = new AdEventListener() {

        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> ads = nativeAd.getNativeAds();    // get NativeAds list

            NativeAdDetails firstAd = null;
            // Only the first ad is used, which matches setAdsNumber(1); an empty list leaves
            // firstAd null and the layout untouched.
            if (ads.size() > 0) {
                firstAd = ads.get(0);
            }
            if (firstAd != null) {
                LinearLayout nativeLayout = (LinearLayout) findViewById(R.id.nativeAdLayout);
//         Display the primary image returned from calling to ad.getImageBitmap()
                ImageView imageView = new ImageView(Activty_Loader.this);
                imageView.setImageBitmap(firstAd.getImageBitmap());
                // The image goes in first and the vertical text column is appended after it, so
                // the image comes before the title and description in nativeLayout's own
                // orientation.
                nativeLayout.addView(imageView);
                LinearLayout linearLayout = new LinearLayout(Activty_Loader.this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);

//          Display the title returned from calling to ad.getTitle()
                TextView titleView = new TextView(Activty_Loader.this);
                titleView.setTextColor(getResources().getColor(R.color.black));
                titleView.setTextSize(18);
                titleView.setText(firstAd.getTitle());
                titleView.setAllCaps(true);
                titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
                linearLayout.addView(titleView);

                TextView descrView = new TextView(Activty_Loader.this);
                descrView.setTextColor(getResources().getColor(R.color.black));


                // String concatenation turns a null rating, description or URL into the text null
                // rather than failing.
                descrView.setText(" " +
                        "Rating: " + firstAd.getRating() + "\n\n" +
                        "Description: " + firstAd.getDescription() + "\n\n" +
                        "SecondaryImageUrl: " + firstAd.getSecondaryImageUrl());
                descrView.setMaxLines(10);
                linearLayout.addView(descrView);

          // set the button
                Button cta = new Button(Activty_Loader.this);
                cta.setText("Visit");
                cta.setBackgroundColor(getResources().getColor(R.color.blue));
                cta.setTextColor(getResources().getColor(R.color.white));
                cta.setHeight(20);

                nativeLayout.addView(linearLayout);
                // Registering the whole container makes a tap anywhere in it, on image or text,
                // count as an interaction with the ad.
                firstAd.registerViewForInteraction(nativeLayout);
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            // On failure a plain message takes the ad's place in the same container.
            LinearLayout nativeLayout = (LinearLayout) findViewById(R.id.nativeAdLayout);
            TextView titleView = new TextView(Activty_Loader.this);
            titleView.setText("Error while loading Native Ad");
            nativeLayout.addView(titleView);
        }
    };

    public ArrayList<String> appIds = new ArrayList<>();
    public ArrayList<String> appNames = new ArrayList<>();
    public ArrayList<String> appLinks = new ArrayList<>();
    public ArrayList<String> appIcons = new ArrayList<>();
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.logo);
        builder.setTitle("Are you sure to Exit !!");
        builder.setMessage("Do you want to Exit ??");
        DialogInterface.OnClickListener positiveListner = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // finishAffinity closes this activity and every activity below it in the same
                // task, not just this screen.
                finishAffinity();
            }
        };
        builder.setPositiveButton("Yes", positiveListner);
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // No only dismisses the dialog; the activity stays open.
                dialogInterface.cancel();
            }
        });
        builder.create().show();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_load);

//        Initialize recyclerView
        adRecycler = findViewById(R.id.recycle_ad);

//        Initialize the list
        adItems = new ArrayList<>();

        //        Layout manager with a density-based smooth scroll speed
        layoutManager = new LinearLayoutManager(Activty_Loader.this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(final RecyclerView recyclerView,
                               final RecyclerView.State state, final int position) {

                // Replaces the default scroller so smoothScrollToPosition uses the speed below.
                final RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(Activty_Loader.this) {

                    // Returns milliseconds per pixel: at 480 dpi it is 4000/480 ≈ 8.3 ms, so a 300
                    // px move takes about 2.5 s; at 160 dpi it is 25 ms per pixel. Either way one
                    // inch of travel takes about 4000 ms.
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Scroll speed scaled by the screen density
                        return 4000f / displayMetrics.densityDpi;
                    }

                };

                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }

        };
        // Overrides the vertical orientation given to the constructor, so the recycler scrolls
        // horizontally.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        // Tells the recycler that item changes won't alter its own size, so it can skip
        // re-measuring itself.
        adRecycler.setHasFixedSize(true);
        adRecycler.setLayoutManager(layoutManager);


        //Request the app data from the server using volley.
        String url = "http://203.0.113.1/static_store/service/more_app_by_id";

        Request stringRequest = new LoaderAppIdRequest(
                Activty_Loader.this,
                Request.Method.POST,
                url,
                new LoaderResponseListener(Activty_Loader.this),
                new LoaderLogErrorListener(Activty_Loader.this)
        );
        // 5000 ms timeout, zero retries, backoff multiplier 1: the request is sent once and fails
        // after 5 seconds without a reply.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));
        // Builds a queue of its own, separate from requestQueue below, so the two requests run on
        // different dispatchers.
        Volley.newRequestQueue(this).add(stringRequest);

        //Attaching an item click listener to the RecyclerView
        RecyclerItemClickListener itemClickListener = new RecyclerItemClickListener(Activty_Loader.this,adRecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Item clicks are not handled here
            }
        });
//        Add the interface to the recyclerView
        adRecycler.addOnItemTouchListener(itemClickListener);

        progressDialog = new ProgressDialog(Activty_Loader.this);
        progressDialog.setMessage("Please Wait");
        // Shown before the second request is queued; nothing in onCreate dismisses it.
        progressDialog.show();
        requestQueue = Volley.newRequestQueue(this);


        // Second POST to the same url, answered by a list-type listener pair; like the first, it
        // is sent once with a 5 s timeout.
        Request loaderAppRequest = new LoaderAppRequest(
                Activty_Loader.this,
                Request.Method.POST,
                url,
                new LoaderListResponseListener(Activty_Loader.this),
                new LoaderErrorListener(Activty_Loader.this));


        loaderAppRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));
        // Volley delivers responses on the main thread, so no listener can run before onCreate
        // returns; listView, looked up after this, is therefore set by then.
        requestQueue.add(loaderAppRequest);
        //Now we'll set up the listview.
        listView = (ListView) findViewById(R.id.lst);

        getSupportActionBar().hide();
        // Requires SplashAct.apps to be non-null with at least one entry; otherwise this line
        // throws and the activity fails to start.
        String parent = SplashAct.apps.get(0).appId;
        SharedPreferences preferences = this.getSharedPreferences("PREF_PROFILE", MODE_PRIVATE);
        String app_id = preferences.getString(parent, null);
        // The SDK is initialised with that id before the native ad load below is started.
        StartAppSDK.init(this, parent, false);


        // Load one native ad
        nativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(1)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(2), nativeAdListener);

        nextButton = (Button) findViewById(R.id.nextBtn);
        String parent1 = SplashAct.apps.get(0).appId;
        SharedPreferences preferences1 = this.getSharedPreferences("PREF_PROFILE", MODE_PRIVATE);
        final String app_id1 = preferences1.getString(parent1, null);
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts Activity_AfterSplash without finishing this one, so Back from there
                // returns here; the ad is requested right after the start call.
                startActivity(new Intent(getApplicationContext(), Activity_AfterSplash.class));

                StartAppAd.showAd(getApplicationContext());
            }
        });
    }
}
