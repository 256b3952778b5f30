/*
 * Checks the start screen's local ads grid, the read-permission prompt in front of Make GIF and My
 * GIF, the More button, the exit screen, and the banner slots on every screen. setUp starts the
 * hosts and clears StartActivity.localAds, a static list that would otherwise carry ads from one
 * test into the next. Ads arrive in the background, so loadedAds() polls until the first row is
 * complete. Navigation is checked by reading the intent each action started with AppRun.next,
 * without following it, except where a test launches the next screen itself.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.prironor.coffeemuggifphotoframe.AppRun;
import com.prironor.coffeemuggifphotoframe.ImagePicker.Image_select_activity;
import com.prironor.coffeemuggifphotoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Jobs 2 to 7 and 21: the start screen's local ads, permissions, More, and the exit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * Reading is not granted in setUp, so the start screen's buttons must ask for it first.
     */
    static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppRun.startHosts();
        // Without clearing, a count of two could come from a previous test and not from this
        // test's request.
        StartActivity.localAds.clear();
    }

    StartActivity start() throws Exception {
        return AppRun.launch(new Intent(app, StartActivity.class));
    }

    /** Waits for the server's two ads in the grid's first row, both images loaded. */
    static LinearLayout loadedAds(View recycler) throws Exception {
        LinearLayout grid = (LinearLayout) recycler;
        // Waits for exactly one row holding two cells, and for the second cell's image to have a
        // drawable.
        AppRun.waitUntil(() -> grid.getChildCount() == 1 && ((LinearLayout) grid.getChildAt(0)).getChildCount() == 2
                && ((ImageView) ((LinearLayout) grid.getChildAt(0)).getChildAt(1).findViewById(R.id.ad_image)).getDrawable() != null);
        return (LinearLayout) grid.getChildAt(0);
    }

    @Test
    public void localAdsFillTheGridWithImageAndNameAndOpenTheirPage() throws Exception {
        StartActivity start = start();
        LinearLayout row = loadedAds(start.adsRecycler);
        // The row's weight sum is 4 while it holds two cells.
        assertEquals(4f, row.getWeightSum(), 0);
        assertEquals("Mug Stickers", ((TextView) row.getChildAt(0).findViewById(R.id.ad_name)).getText().toString());
        assertEquals("Cup Collage", ((TextView) row.getChildAt(1).findViewById(R.id.ad_name)).getText().toString());
        ImageView image = row.getChildAt(1).findViewById(R.id.ad_image);
        // The second ad's image must show the expected green within AppRun.near's tolerance.
        AppRun.assertNear(Color.rgb(67, 160, 71), AppRun.shown(image));

        row.getChildAt(1).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/cup-collage", open.getDataString());
    }

    @Test
    public void failedRequestWarnsAndOtherStatusKeepsTheList() throws Exception {
        StartActivity start = start();
        loadedAds(start.adsRecycler);
        // Points the request at a file the server does not have, so it fails and must show the
        // "server down" toast.
        start.loadServerData(app.getString(R.string.serverURL).replace("localads.json", "missing.json"));
        AppRun.waitUntil(() -> "Server down try after some time.".equals(ShadowToast.getTextOfLatestToast()));

        // Message code 2 carrying status "0" and an empty list must leave the two loaded ads and
        // the grid's two cells unchanged.
        new ServerResponseHandler(start).obtainMessage(2, "{\"data\":{\"status\":\"0\",\"localads\":[]}}").sendToTarget();
        AppRun.idle();
        assertEquals(2, StartActivity.localAds.size());
        assertEquals(2, ((LinearLayout) start.adsRecycler.getChildAt(0)).getChildCount());
    }

    @Test
    public void offlineHidesTheGridAndMakesNoRequest() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the screen sees as being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StartActivity start = start();
        assertEquals(View.GONE, start.adsRecycler.getVisibility());
        // The sleep gives any background request time to run before idle delivers its result. An
        // empty localAds then shows no ads arrived.
        Thread.sleep(300);
        AppRun.idle();
        assertTrue(StartActivity.localAds.isEmpty());
    }

    @Test
    public void makeGifOpensThePickerOnceReadingIsAllowed() throws Exception {
        StartActivity start = start();
        start.findViewById(R.id.lin_make_gif).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        // Request code 1 is the code the test passes back to onRequestPermissionsResult below.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{READ}, request.requestedPermissions);
        // Calling the callback directly stands for the user's answer, here a grant.
        start.onRequestPermissionsResult(1, new String[]{READ}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Image_select_activity.class.getName(), AppRun.next(start).getComponent().getClassName());

        // Once reading is granted, the same click opens the picker with no request in between.
        shadowOf(app).grantPermissions(READ);
        start.findViewById(R.id.lin_make_gif).performClick();
        assertEquals(Image_select_activity.class.getName(), AppRun.next(start).getComponent().getClassName());
    }

    @Test
    public void myGifOpensTheListOnceReadingIsAllowed() throws Exception {
        StartActivity start = start();
        start.findViewById(R.id.lin_my_gif).performClick();
        assertEquals(1, shadowOf(start).getLastRequestedPermission().requestCode);
        start.onRequestPermissionsResult(1, new String[]{READ}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MyGifActivity.class.getName(), AppRun.next(start).getComponent().getClassName());

        shadowOf(app).grantPermissions(READ);
        start.findViewById(R.id.lin_my_gif).performClick();
        assertEquals(MyGifActivity.class.getName(), AppRun.next(start).getComponent().getClassName());
    }

    @Test
    public void deniedReadingFinishesTheStartScreen() throws Exception {
        StartActivity start = start();
        start.findViewById(R.id.lin_make_gif).performClick();
        assertFalse(start.isFinishing());
        // A denied answer makes the start screen finish.
        start.onRequestPermissionsResult(1, new String[]{READ}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(start.isFinishing());
    }

    @Test
    public void moreOpensTheStoresListOfApps() throws Exception {
        StartActivity start = start();
        start.findViewById(R.id.lin_more).performClick();
        Intent more = AppRun.next(start);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Only the store's URL prefix is checked here.
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/"));
    }

    @Test
    public void backOpensTheExitScreenWhichShowsTheAdsAndAnswers() throws Exception {
        StartActivity start = start();
        loadedAds(start.adsRecycler);
        // Back does not finish the start screen. It opens the exit screen, which is launched next.
        start.onBackPressed();
        ExitActivity exit = AppRun.launch(AppRun.next(start));
        // The exit screen's grid shows the two ads that the start screen already loaded.
        assertEquals(2, ((LinearLayout) exit.adsRecycler.getChildAt(0)).getChildCount());

        exit.findViewById(R.id.btn_no).performClick();
        // No returns to the start screen.
        assertEquals(StartActivity.class.getName(), AppRun.next(exit).getComponent().getClassName());
        exit.onBackPressed();
        // Back on the exit screen returns to the start screen as well.
        assertEquals(StartActivity.class.getName(), AppRun.next(exit).getComponent().getClassName());
        exit.findViewById(R.id.rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), AppRun.next(exit).getDataString());
        // Only Yes finishes the exit screen. No, Back and Rate all leave it running.
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.btn_yes).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void everyScreenHoldsItsBannersAndOpensWithoutAnAd() throws Exception {
        // A blank PNG given to the editor and the share screen as the image they open with.
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ExitActivity exit = AppRun.launch(new Intent(app, ExitActivity.class));
        // Each banner slot must hold an ad view as its first child once the screen is created.
        assertTrue(((ViewGroup) exit.findViewById(R.id.adView1)).getChildAt(0) instanceof AdView);
        MainActivity main = AppRun.launch(new Intent(app, MainActivity.class).putExtra("image", photo.getPath()));
        assertTrue(((ViewGroup) main.findViewById(R.id.adView1)).getChildAt(0) instanceof AdView);
        Image_select_activity picker = AppRun.launch(new Intent(app, Image_select_activity.class));
        assertTrue(((ViewGroup) picker.findViewById(R.id.adView1)).getChildAt(0) instanceof AdView);
        MyGifActivity myGif = AppRun.launch(new Intent(app, MyGifActivity.class));
        // My GIF and the share screen's adView slot use a different ad library's AdView class.
        assertTrue(((ViewGroup) myGif.findViewById(R.id.ad_banner_fb)).getChildAt(0) instanceof com.facebook.ads.AdView);
        Share_Activity share = AppRun.launch(new Intent(app, Share_Activity.class).putExtra("Image_Uri", "file://" + photo.getPath()));
        assertTrue(((ViewGroup) share.findViewById(R.id.adView)).getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(((ViewGroup) share.findViewById(R.id.adView1)).getChildAt(0) instanceof AdView);
    }
}
