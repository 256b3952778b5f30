/*
 * Drives the saved-GIF list, deleting from it, the share screen and Home/Up navigation through the
 * app's real screens under Robolectric. Each test writes small one-colour GIFs into the app's save
 * folder with gif() and sets their modification times so the expected order is known. It then
 * reaches screens as a user would: open() clicks a start-screen button and launches the intent
 * that click started, and tap() clicks a grid cell and returns the intent it started. The made and
 * absentDirs lists record what a test created, so tearDown removes only that. mine() filters the
 * grid down to this test's files, so other GIFs already in the folder do not break order checks.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.gifencoder.AnimatedGifEncoder;
import com.prironor.coffeemuggifphotoframe.AppRun;
import com.prironor.coffeemuggifphotoframe.ImagePicker.Image_select_activity;
import com.prironor.coffeemuggifphotoframe.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Jobs 13-20: My GIF's list, open and delete; the share screen; home and Up. */
@RunWith(RobolectricTestRunner.class)
public class MyGifShareTest {
    /**
     * Base modification time. Tests add steps of 1000 ms to it, so for example T + 2000 must list
     * before T + 1000 in a newest-first grid.
     */
    static final long T = 1_600_000_000_000L;
    /**
     * The folder comes from the app's own path string resource, so the test writes exactly where
     * the screen lists from.
     */
    final File dir = new File(RuntimeEnvironment.getApplication().getString(R.string.path));
    /**
     * Every file gif() creates. tearDown deletes them, and mine() uses them to pick this test's
     * entries out of the grid.
     */
    final List<File> made = new ArrayList<>();
    /**
     * Folders on the way to dir that were missing at setup, stored innermost first, so deleting
     * them in list order removes each child before its parent.
     */
    final List<File> absentDirs = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Walks up from dir and stops at the first ancestor that exists. If, say, the last two
        // levels are missing, dir and then its parent are recorded.
        for (File d = dir; !d.exists(); d = d.getParentFile()) {
            absentDirs.add(d);
        }
        // The ads server and media provider must be running before any activity is launched,
        // because the start screen uses them on create.
        AppRun.startHosts();
        // With reading already granted, the start screen's buttons open their screens directly
        // instead of asking for permission first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Files are deleted before folders because File.delete fails on a folder that is not
        // empty. A folder that still holds files from outside the test therefore stays.
        made.forEach(File::delete);
        absentDirs.forEach(File::delete);
    }

    @Test
    public void myGifListsSavedGifsNewestFirstWithNameAndThumbnail() throws Exception {
        // The files are created in a different order from their times, so the check below shows
        // the grid sorts by modification time and not by creation order.
        File old = gif("old", T, Color.RED);
        File newest = gif("newest", T + 2000, Color.GREEN);
        File middle = gif("middle", T + 1000, Color.BLUE);
        MyGifActivity myGif = openMyGif();

        File[] files = {newest, middle, old};
        int[] colours = {Color.GREEN, Color.BLUE, Color.RED};
        assertEquals(Arrays.asList(files), mine(myGif));
        assertEquals(View.GONE, myGif.emptyText.getVisibility());
        // A positive height means the grid has been laid out, which getChildAt below needs in
        // order to return real cells.
        assertTrue(myGif.gridView.getHeight() > 0);
        for (int i = 0; i < 3; i++) {
            // The position in the full adapter list, which can also hold GIFs that this test did
            // not make.
            int position = listed(myGif).indexOf(files[i]);
            // Scrolling to the position makes its cell a child view. idle lets the layout pass
            // run.
            myGif.gridView.setSelection(position);
            AppRun.idle();
            // Child indexes count from the first visible position. For example, position 5 with
            // the first visible position at 3 is child 2.
            View cell = myGif.gridView.getChildAt(position - myGif.gridView.getFirstVisiblePosition());
            assertEquals(files[i].getName(), ((TextView) cell.findViewById(R.id.gif_name)).getText().toString());
            // The thumbnail's middle pixel must match the single frame colour within AppRun.near's
            // tolerance.
            AppRun.assertNear(colours[i], AppRun.shown(cell.findViewById(R.id.gif_image)));
        }
    }

    @Test
    public void missingFolderShowsNoFoundText() throws Exception {
        // A sibling name made unique by nanoTime, so the real folder can be moved aside for the
        // test and put back afterwards.
        File aside = new File(dir + ".aside-" + System.nanoTime());
        // renameTo returns false when dir does not exist yet. In that case the finally block has
        // nothing to restore.
        boolean moved = dir.renameTo(aside);
        PausedExecutorService listing = new PausedExecutorService(); // lists after layout, as a slow disk may
        // Sends AsyncTask work to the paused executor. The activity can then finish create and
        // layout before runAll releases the folder listing.
        ShadowPausedAsyncTask.overrideExecutor(listing);
        try {
            assertFalse(dir.exists());
            // Opened with open() and not openMyGif(), because openMyGif() waits for the adapter,
            // and the adapter cannot appear until the paused listing is released.
            MyGifActivity myGif = open(R.id.lin_my_gif);
            listing.runAll();
            // runAll runs only the background part. Waiting also lets the posted result reach the
            // main looper, which sets the adapter.
            AppRun.waitUntil(() -> myGif.adapter != null);
            assertEquals(View.VISIBLE, myGif.emptyText.getVisibility());
            assertEquals(0, myGif.adapter.getCount());
        } finally {
            if (moved && !aside.renameTo(dir)) { // recreated meanwhile: merge back
                Arrays.stream(aside.listFiles()).forEach(f -> f.renameTo(new File(dir, f.getName())));
                aside.delete();
            }
        }
    }

    @Test
    public void tappingAGifOpensItInShareScreen() throws Exception {
        // "first" is newer, so "second" sits at position 1 and the tap is checked at a non-zero
        // position.
        gif("first", T + 1000, Color.GRAY);
        File second = gif("second", T, Color.GRAY);
        MyGifActivity myGif = openMyGif();

        Intent intent = tap(myGif, second);
        assertEquals(Share_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file://" + second.getPath(), intent.getStringExtra("Image_Uri"));
    }

    @Test
    public void deleteAsksYesRemovesFileAndItemNoKeepsBothGoneFileStays() throws Exception {
        File kept = gif("kept", T + 2000, Color.GRAY);
        File deleted = gif("deleted", T + 1000, Color.GRAY);
        File gone = gif("gone", T, Color.GRAY);
        MyGifActivity myGif = openMyGif();

        // The dialog comes from clicking the delete icon on a row freshly built by the adapter for
        // that file.
        AlertDialog dialog = tapDelete(myGif, kept);
        assertEquals("Are you sure you want to delete?", shadowOf(dialog).getMessage().toString());
        answer(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(kept.exists());
        // Answering No leaves both the file on disk and its item in the list.
        assertEquals(Arrays.asList(kept, deleted, gone), mine(myGif));

        answer(tapDelete(myGif, deleted), AlertDialog.BUTTON_POSITIVE);
        assertFalse(deleted.exists());
        assertEquals(Arrays.asList(kept, gone), mine(myGif));

        // Here the file is removed behind the app's back while the dialog is open. Answering Yes
        // must then leave "gone" still listed, as the assertion below expects.
        dialog = tapDelete(myGif, gone);
        assertTrue(gone.delete());
        answer(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(kept, gone), mine(myGif));
    }

    @Test
    public void shareScreenPlaysTheGifOneFramePer300Ms() throws Exception {
        // Three frames of red, green and blue, 300 ms each, so playback must cycle through them
        // and wrap back to red.
        Share_Activity share = openShare(gif("view", T, Color.RED, Color.GREEN, Color.BLUE));
        ImageView image = share.findViewById(R.id.gif_image_share);
        // A positive height shows the view was laid out before its drawable is read.
        assertTrue(image.getHeight() > 0);
        AppRun.assertNear(Color.RED, AppRun.shown(image));
        int[] next = {Color.GREEN, Color.BLUE, Color.RED};
        long[] changed = new long[next.length];
        for (int i = 0; i < next.length; i++) {
            int colour = next[i];
            // Each poll advances the main looper clock by 10 ms, then reads the current frame's
            // middle colour directly from the drawable that is already loaded.
            AppRun.waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                return AppRun.near(colour, AppRun.middle(image.getDrawable()));
            });
            // Under Robolectric's paused looper, uptimeMillis follows idleFor. The recorded times
            // are therefore simulated and move in 10 ms steps.
            changed[i] = SystemClock.uptimeMillis();
        }
        // Only the gaps between changes are checked, because the time of the first change depends
        // on when the loop started within a frame.
        assertEquals(300, changed[1] - changed[0]);
        assertEquals(300, changed[2] - changed[1]);
    }

    @Test
    public void shareSendsTheGifThroughAChooser() throws Exception {
        File file = gif("share", T, Color.GRAY);
        // sent() checks that the chooser wraps a SEND intent of type image/gif that carries this
        // file's URI.
        sent(press(R.id.btn_share, file), "image/gif", file);
    }

    @Test
    public void statusSendsTheGifToWhatsAppSetStatusChooser() throws Exception {
        File file = gif("status", T, Color.GRAY);
        Intent chooser = press(R.id.btn_status, file);
        assertEquals("Set Status", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The status button sends the same file as video/mp4 and restricts the SEND intent to one
        // fixed package.
        assertEquals("com.whatsapp", sent(chooser, "video/mp4", file).getPackage());
    }

    @Test
    public void rateOpensThisAppsStorePage() throws Exception {
        Intent view = press(R.id.btn_rate, gif("rate", T, Color.GRAY));
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The store page URL ends with the app's package id.
        assertEquals("https://play.google.com/store/apps/details?id=com.prironor.coffeemuggifphotoframe",
                view.getDataString());
    }

    @Test
    public void homeReturnsToStartAndUpFinishesEachScreen() throws Exception {
        Share_Activity share = openShare(gif("home", T, Color.GRAY));
        // onCreateOptionsMenu fills a RoboMenu, so the test uses the screen's real home item.
        RoboMenu menu = new RoboMenu(share);
        share.onCreateOptionsMenu(menu);
        assertTrue(share.onOptionsItemSelected(menu.findItem(R.id.action_home)));
        Intent home = AppRun.next(share);
        assertEquals(StartActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP brings the start screen forward and clears the screens above it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        MyGifActivity myGif = openMyGif();
        File photo = new File(Environment.getExternalStorageDirectory(), "Pictures/photo.png"); // for the picker
        // mkdirs makes sure the Pictures folder exists before the PNG is written into it.
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            // A blank 90×60 PNG gives the picker at least one image, so clicking item 0 opens the
            // editor.
            Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Opens the picker from Make GIF. Because setUp granted reading, no permission prompt
        // comes first.
        Image_select_activity picker = open(R.id.lin_make_gif);
        ((GridView) picker.findViewById(R.id.gallery_grid)).performItemClick(null, 0, 0);
        // Clicking the first gallery image starts the editor, which is launched here so that its
        // Up handling can be tested.
        MainActivity main = AppRun.launch(AppRun.next(picker));

        // Each of the four screens must handle android.R.id.home by finishing itself. The simple
        // class name is the failure message, so a failure names the screen.
        for (Activity screen : Arrays.asList(share, myGif, picker, main)) {
            assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    /** A GIF of one frame per colour, 300 ms each. */
    File gif(String name, long modified, int... colours) throws Exception {
        // Makes the folder again in case it was missing.
        dir.mkdirs();
        // The "mgst-" prefix keeps test files apart from other GIFs in the folder.
        File file = new File(dir, "mgst-" + name + ".gif");
        // Recorded before writing, so tearDown removes even a partly written file if encoding
        // throws.
        made.add(file);
        try (OutputStream out = new FileOutputStream(file)) {
            AnimatedGifEncoder encoder = new AnimatedGifEncoder();
            encoder.start(out);
            // The delay is set once before any frame is added, so every frame gets 300 ms.
            encoder.setDelay(300);
            for (int colour : colours) {
                Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                frame.eraseColor(colour);
                encoder.addFrame(frame);
            }
            encoder.finish();
        }
        // setLastModified returns false when the time could not be set. The order checks depend on
        // these times, so that failure is asserted here.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    /** Clicks the start screen's button and launches what it opens. */
    static <T extends Activity> T open(int button) throws Exception {
        // A fresh start screen is built for each call. setup() runs create, start and resume.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(button).performClick();
        // next() asserts that the click started something, and launch() builds that activity from
        // the intent.
        return AppRun.launch(AppRun.next(start));
    }

    static MyGifActivity openMyGif() throws Exception {
        MyGifActivity myGif = open(R.id.lin_my_gif);
        // The adapter is set only after the folder listing finishes in the background, so callers
        // get a screen whose list is ready.
        AppRun.waitUntil(() -> myGif.adapter != null);
        return myGif;
    }

    Share_Activity openShare(File file) throws Exception {
        return AppRun.launch(tap(openMyGif(), file));
    }

    Intent press(int button, File file) throws Exception {
        Share_Activity share = openShare(file);
        share.findViewById(button).performClick();
        return AppRun.next(share);
    }

    static List<File> listed(MyGifActivity myGif) {
        // Maps adapter items back to File objects by path, so they compare equal to the files the
        // test created.
        return myGif.adapter.items.stream().map(i -> new File(i.getPath())).collect(Collectors.toList());
    }

    /** This test's files in grid order; other files in the folder are left out. */
    List<File> mine(MyGifActivity myGif) {
        return listed(myGif).stream().filter(made::contains).collect(Collectors.toList());
    }

    static View row(MyGifActivity myGif, File file) {
        // Builds a new view for the file's position without a recycled view. Its listeners are the
        // ones the adapter attaches for that position.
        return myGif.adapter.getView(listed(myGif).indexOf(file), null, myGif.gridView);
    }

    static Intent tap(MyGifActivity myGif, File file) {
        // Fires the grid's item click with that view and position, as tapping the cell would.
        myGif.gridView.performItemClick(row(myGif, file), listed(myGif).indexOf(file), 0);
        return AppRun.next(myGif);
    }

    static AlertDialog tapDelete(MyGifActivity myGif, File file) {
        row(myGif, file).findViewById(R.id.img_delete).performClick();
        // The dialog opened by the delete click is taken as the latest alert dialog Robolectric
        // recorded.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs the work the click posted, such as dismissing the dialog and refreshing the
        // list, before the dialog state is checked.
        AppRun.idle();
        assertFalse(dialog.isShowing());
    }

    /** The SEND intent inside the chooser, checked to carry the file as the given type. */
    static Intent sent(Intent chooser, String type, File file) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        // The stream extra must equal a plain file URI for the file, not a content URI.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        return send;
    }
}
