/*
 * Presents a fullscreen start screen with tappable rows for rating the app, opening
 * MoreAppActivity and entering Activity_Menu, and fills a container with one StartApp native ad.
 * onCreate binds the rows and starts the ad load. When loading ends, adListener either draws the
 * ad's image, title and details into nativeAdLayout or adds a short error text there. Both
 * outcomes only append views, so anything already in the container stays in place.
 */
package com.tl.touchongirl.fourth;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class Activity_AfterSplash extends AppCompatActivity {

    /**
     * Each row is bound from the layout in onCreate and gets its click handler there, so they are
     * null before onCreate runs.
     */
    public LinearLayout rateLayout, moreLayout, startLayout, privacyLayout;

    public Activity_AfterSplash() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_main);

        // Both the flag and the mask are FLAG_FULLSCREEN, so only that bit changes, hiding the
        // status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getSupportActionBar().hide();

        rateLayout = findViewById(R.id.li_rate);
        moreLayout = findViewById(R.id.li_more);
        startLayout = findViewById(R.id.li_start);
        privacyLayout = findViewById(R.id.li_privacy);

//        Start App Ad Start
        nativeAd.loadAd(new NativeAdPreferences()
                        .setAdsNumber(1)
                        .setAutoBitmapDownload(true)
                        .setPrimaryImageSize(2),
                adListener);
//        Start App Ad End


        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme is handled by an installed store app. If no activity can open
                // it, startActivity throws ActivityNotFoundException and the catch below retries
                // with the web listing for the same package name.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own entry in recents rather than
                // inside this app's task.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    // The fallback is a plain ACTION_VIEW with no extra flags, so a browser or any
                    // app claiming the web URL handles it.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explicit intent; this screen stays on the back stack, so Back from the started
                // screen returns here.
                Intent more = new Intent(Activity_AfterSplash.this, MoreAppActivity.class);
                startActivity(more);
            }
        });

        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the category menu, whose entries Activity_Menu requests from the server.
                Intent s = new Intent(Activity_AfterSplash.this, Activity_Menu.class);
                startActivity(s);
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


    //Start App Code Start
    public StartAppNativeAd nativeAd = new StartAppNativeAd(Activity_AfterSplash.this);

    /**
     * Callbacks for the loadAd call in onCreate. They run only after loading ends, so the layout
     * from setContentView already exists when they look up nativeAdLayout.
     */
    public AdEventListener adListener = new AdEventListener() {



        @Override
        public void onReceiveAd(Ad ad) {
            // Only the first ad is used, matching the request for one ad. An empty list yields
            // null and nothing is drawn, not even the error text.
            ArrayList<NativeAdDetails> ads = nativeAd.getNativeAds(); // get NativeAds list
                NativeAdDetails curntAd = ads.size() > 0 ? ads.get(0) : null;


                if (curntAd != null) {
                    // Final layout of the container: the ad image first, then a vertical column
                    // holding the bold upper-case title and the details text.
                    LinearLayout layout = (LinearLayout) findViewById(R.id.nativeAdLayout);
                    ImageView img = new ImageView(Activity_AfterSplash.this);
                    img.setImageBitmap(curntAd.getImageBitmap());
                    layout.addView(img);

                    LinearLayout layout1 = new LinearLayout(Activity_AfterSplash.this);
                    layout1.setOrientation(LinearLayout.VERTICAL);

                    TextView titleView = new TextView(Activity_AfterSplash.this);
                    titleView.setTextColor(getResources().getColor(R.color.black));
                    titleView.setTextSize(18);
                    titleView.setText(curntAd.getTitle());
                    titleView.setAllCaps(true);
                    titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
                    layout1.addView(titleView);

                    TextView descrView = new TextView(Activity_AfterSplash.this);
                    descrView.setTextColor(getResources().getColor(R.color.black));
                    // Details are one string with blank lines between rating, description and
                    // secondary image URL. setMaxLines(10) cuts off anything past ten lines, for
                    // example a long description.
                    descrView.setText(" " +
                            "Rating: " + curntAd.getRating() + "\n" + "\n" +
                            "Description: " + curntAd.getDescription() + "\n" + "\n" +
                            "SecondaryImageUrl: " + curntAd.getSecondaryImageUrl());
                    descrView.setMaxLines(10);
                    layout1.addView(descrView);


                    // Populate the NativeAd object to the UI, and start listening for clicks events:
                    Button button = new Button(Activity_AfterSplash.this);
                    button.setText("Visit");
                    button.setBackgroundColor(getResources().getColor(R.color.blue));
                    button.setTextColor(getResources().getColor(R.color.white));
                    button.setHeight(20);
                    layout.addView(layout1);
                    // Registration comes after the image and text column are added, so the whole
                    // filled container is what is handed to the ad object for click handling.
                    curntAd.registerViewForInteraction(layout);
                }

        }

        @Override
        public void onFailedToReceiveAd(Ad arg0) {
            // On failure the same container gets a plain line of text instead of ad content.
            LinearLayout layout = (LinearLayout) findViewById(R.id.nativeAdLayout);
            TextView tv = new TextView(Activity_AfterSplash.this);
            tv.setText("Error while loading Native Ad");
            layout.addView(tv);
        }
    };
    //Start App Code End

}
