/*
 * Robolectric tests of the home screen, Activity_AfterSplash: its native ad slot, the rate item
 * with its store and web fallback, and the more-apps list. The StartAppNativeAd ad list is shared
 * across instances, as the tests rely on. A test fills that list before building the activity, and
 * clearAds empties it after each test so that the next one starts with no ad.
 */
package com.tl.touchongirl.fourth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void clearAds() {
        new StartAppNativeAd(RuntimeEnvironment.getApplication()).getNativeAds().clear();
    }

    @Test
    public void nativeAdSlotShowsTheErrorOrTheAd() {
        Activity_AfterSplash home = Robolectric.buildActivity(Activity_AfterSplash.class).setup().get();
        // With no ad queued, the slot shows only the error text.
        assertEquals("Error while loading Native Ad", Host.texts(home.findViewById(R.id.nativeAdLayout)).trim());

        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Queued before the second build, so that this activity's load finds the ad.
        new StartAppNativeAd(home).getNativeAds().add(new NativeAdDetails("Sunny Farm", "Grow crops", 4.5f, "http://203.0.113.1/s.png", image));
        home = Robolectric.buildActivity(Activity_AfterSplash.class).setup().get();
        LinearLayout slot = home.findViewById(R.id.nativeAdLayout);
        assertSame(image, ((BitmapDrawable) ((ImageView) slot.getChildAt(0)).getDrawable()).getBitmap());
        // The text view joins the title, rating, description and secondary image URL in this exact
        // layout, including its newlines and the leading space before Rating.
        assertEquals("Sunny Farm\n Rating: 4.5\n\nDescription: Grow crops\n\nSecondaryImageUrl: http://203.0.113.1/s.png\n",
                Host.texts(slot.getChildAt(1)));
        // The whole slot takes the click, not only the image or the text.
        assertTrue(slot.hasOnClickListeners());
    }

    @Test
    public void rateOpensTheStoreAppOrElseItsWebPage() throws Exception {
        Activity_AfterSplash home = Robolectric.buildActivity(Activity_AfterSplash.class).setup().get();
        home.findViewById(R.id.li_rate).performClick();
        // By default Robolectric starts any intent, so the market: URI goes out first.
        assertEquals(Uri.parse("market://details?id=com.tl.touchongirl.fourth"), Host.next().getData());

        // With no store app, only a browser resolves the link.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.tl.touchongirl.fourth"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // A ResolveInfo is registered so that only the web URI resolves to an activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, starting an intent that nothing resolves throws. The market URI
        // therefore fails, and the app falls back to the web page URI.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.li_rate).performClick();
        assertEquals(web.getData(), Host.next().getData());
    }

    @Test
    public void moreAppsListsTheAppsAndATapOpensItsLink() throws Exception {
        // The more-apps screen needs moreAppId from a real splash response, so the path runs from
        // the launcher through the loader and home.
        Activity_AfterSplash home = (Activity_AfterSplash) Host.tap(Host.startApp("device-more"), R.id.nextBtn);
        MoreAppActivity more = (MoreAppActivity) Host.tap(home, R.id.li_more);

        ListView list = more.findViewById(R.id.lst);
        // Three rows for the three apps that the backend lists under more-app id 9.
        Host.waitFor(() -> list.getChildCount() == 3);
        assertEquals("Color Run", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        // appImageUrl is static and is set from the APP_IMAGE field of the more-apps response.
        assertEquals("http://203.0.113.1/static_store/images/app_icon/", MoreAppActivity.appImageUrl);
        list.getChildAt(1).performClick();
        Intent link = Host.next();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://example.org/apps/color-run"), link.getData());
    }
}
