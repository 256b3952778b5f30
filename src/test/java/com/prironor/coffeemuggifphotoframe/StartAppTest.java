/*
 * Launches the app the way the launcher does, through the package manager's launch intent for its
 * own package, and checks that it lands on StartActivity with its three labelled buttons visible.
 * It then waits until the ads grid has a child and draws the whole decor view into a bitmap that
 * is written to target/start-screen.png. label() asserts that a button is visible and returns the
 * text of its first child.
 */
package com.prironor.coffeemuggifphotoframe;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prironor.coffeemuggifphotoframe.Activities.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Job 1, and the README's start: launches the manifest's MAIN/LAUNCHER activity and saves what it
 * shows as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherOpensStartScreenWithItsThreeButtons() throws Exception {
        // Hosts must be running before launch so the ads grid can fill before the screenshot.
        AppRun.startHosts();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity start = AppRun.launch(launch);
        assertEquals(StartActivity.class, start.getClass());

        assertEquals("Make GIF", label(start, R.id.lin_make_gif));
        assertEquals("My GIF", label(start, R.id.lin_my_gif));
        assertEquals("More", label(start, R.id.lin_more));

        ViewGroup ads = start.findViewById(R.id.ads_recycler);
        // Waiting for at least one ad child makes the screenshot include the ads.
        AppRun.waitUntil(() -> ads.getChildCount() > 0);
        View root = start.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the whole window is drawn.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the working directory. Writing fails if no target folder exists
        // there.
        try (FileOutputStream out = new FileOutputStream(new File("target/start-screen.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static String label(Activity activity, int id) {
        ViewGroup button = activity.findViewById(id);
        assertEquals(View.VISIBLE, button.getVisibility());
        // Each button's first child is expected to be the TextView that holds its label.
        return ((TextView) button.getChildAt(0)).getText().toString();
    }
}
