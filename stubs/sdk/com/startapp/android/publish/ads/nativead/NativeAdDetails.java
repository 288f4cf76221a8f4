// Stand-in for the ad SDK, which no registry serves: one native ad, made by whoever puts it in
// StartAppNativeAd's list; a tap on the view registered for it is logged as the ad's click.
package com.startapp.android.publish.ads.nativead;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

public class NativeAdDetails {
    private final String title;
    private final String description;
    private final float rating;
    private final String secondaryImageUrl;
    private final Bitmap imageBitmap;

    public NativeAdDetails(String title, String description, float rating, String secondaryImageUrl, Bitmap imageBitmap) {
        this.title = title;
        this.description = description;
        this.rating = rating;
        this.secondaryImageUrl = secondaryImageUrl;
        this.imageBitmap = imageBitmap;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public float getRating() {
        return rating;
    }

    public String getSecondaryImageUrl() {
        return secondaryImageUrl;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("NativeAdDetails", "ad clicked: " + title);
            }
        });
    }
}
