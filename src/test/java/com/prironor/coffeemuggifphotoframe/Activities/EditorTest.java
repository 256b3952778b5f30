/*
 * Robolectric tests of the editor, MainActivity: the photo shown upright, the frame sets
 * animating, pinch, drag and delete on the photo sticker, and saving the chosen set as a GIF
 * handed to Share_Activity. Each test launches the editor with a four-colour photo, drives the
 * sticker view with synthetic multi-pointer events, and reads back the bounds the sticker records
 * in FrameSettings.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

import static android.view.MotionEvent.*;
import static com.prironor.coffeemuggifphotoframe.AppRun.assertNear;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.prironor.coffeemuggifphotoframe.AppRun;
import com.prironor.coffeemuggifphotoframe.R;
import com.prironor.coffeemuggifphotoframe.utils.FrameSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/** Jobs 9-12: the editor. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Quadrant colours of the test photo: i%2 picks the column (split at x 80) and i/2 the row
     * (split at y 50), so 0 is top-left and 3 is bottom-right.
     */
    static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    /**
     * Pointer index 1 in the action's index bits: POINTER_DOWN or POINTER_UP with it names the
     * second finger, which PointInfo then leaves out on lift.
     */
    static final int SECOND = 1 << ACTION_POINTER_INDEX_SHIFT;

    @Test
    public void showsPhotoUprightInSquareFrameAndPlaysFirstSet() throws Exception {
        MainActivity activity = open(photo(false));
        assertShowsPhoto(activity);
        assertEquals(10, activity.frameList.getAdapter().getCount());
        assertTrue(activity.frameList.getHeight() > 0);
        View main = activity.findViewById(R.id.rel_main);
        assertEquals("320x320", main.getWidth() + "x" + main.getHeight());
        // Each 300 ms step shows the next frame of set 1; after frame1_3 it wraps to frame1_1.
        for (String frame : new String[]{"frame1_1", "frame1_2", "frame1_3", "frame1_1"}) {
            assertPlays(activity, frame);
        }

        // The photo is stored turned by -90 with EXIF orientation 6, and it must still show the
        // same quadrants, so decoding has to undo the turn.
        assertShowsPhoto(open(photo(true)));
    }

    @Test
    public void tappingFrameRowPlaysItsSetFromFirstFrame() throws Exception {
        MainActivity activity = open(photo(false));
        assertPlays(activity, "frame1_1");
        for (int n = 1; n <= 10; n++) {
            // Row n-1 holds set n, and a click restarts playback at its first frame.
            activity.frameList.performItemClick(null, n - 1, 0);
            assertPlays(activity, "frame" + n + "_1");
            assertPlays(activity, "frame" + n + "_2");
        }
    }

    @Test
    public void pinchScalesAndTurnsDragMovesDeleteIconOnTurnedCornerRemoves() throws Exception {
        MainActivity activity = open(photo(false));
        View view = activity.stickerView;
        assertBounds(activity, "0,120,720,600", 0);

        // Fingers 240 apart level, then 120 apart upright about one mid-point: half size, turned 90.
        touch(view, ACTION_DOWN, 240, 360);
        touch(view, ACTION_POINTER_DOWN | SECOND, 240, 360, 480, 360);
        // The span goes from 240 to 120, which halves the scale, and the line between the fingers
        // turns from 0 to 90 degrees; the mid-point stays at (360, 360), so the centre does not
        // move.
        touch(view, ACTION_MOVE, 360, 300, 360, 420);
        // Lifting the second finger re-anchors on the remaining one at (360, 300), so the lift
        // itself moves nothing.
        touch(view, ACTION_POINTER_UP | SECOND, 360, 300, 360, 420);
        touch(view, ACTION_UP, 360, 300);
        // Centre (360, 360), half sizes 180 and 120, cos 0, sin 1: left 360+120=480, top
        // 360-180=180, right 360-120=240, bottom 360+180=540.
        assertBounds(activity, "480,180,240,540", 90);

        // One finger moves by (-300, 0); the photo's top-left corner, turned, is then at (180, 180).
        touch(view, ACTION_DOWN, 400, 300);
        // The down at (400, 300) lies at (-60, -40) in the turned sticker's own axes, within 180
        // by 120, so it grabbed the sticker.
        touch(view, ACTION_MOVE, 100, 300);
        touch(view, ACTION_UP, 100, 300);
        // The centre moves to (60, 360): left 60+120=180, top 180, right 60-120=-60, bottom 540.
        assertBounds(activity, "180,180,-60,540", 90);
        // The point (160, 200) is (-160, -100) from the centre in the sticker's axes; at scale 0.5
        // that is drawable pixel (40, 40), which is photo pixel (20, 20), red.
        assertNear(COLOURS[0], MainActivity.captureView(view).getPixel(160, 200));

        assertEquals(1, activity.borderLayout.getChildCount());
        // A tap on the turned top-left corner hits the delete icon and empties borderLayout.
        touch(view, ACTION_DOWN, 180, 180);
        touch(view, ACTION_UP, 180, 180);
        assertEquals(0, activity.borderLayout.getChildCount());
    }

    @Test
    public void oneTapOnDeleteIconRemovesOnlyTheTopSticker() throws Exception {
        MainActivity activity = open(photo(false));
        View view = activity.stickerView;
        // The recorded bounds stay the same after this add, so the icon stays at (0, 120) with
        // both stickers under it.
        Bitmap clear = Bitmap.createBitmap(720, 480, Bitmap.Config.ARGB_8888);
        activity.stickerView.addSticker(activity, new BitmapDrawable(activity.getResources(), clear), 720);
        assertBounds(activity, "0,120,720,600", 0);

        // A tap one pixel inside that corner, with a one-pixel move, must remove only one sticker:
        // one child stays and the photo still shows.
        touch(view, ACTION_DOWN, 1, 121);
        touch(view, ACTION_MOVE, 2, 122);
        touch(view, ACTION_UP, 2, 122);
        assertEquals(1, activity.borderLayout.getChildCount());
        assertShowsPhoto(activity);
    }

    @Test
    public void savesGifOfChosenSetAndSharesIt() throws Exception {
        MainActivity activity = open(photo(false));
        activity.frameList.performItemClick(null, 6, 0); // frameSet7
        File dir = new File(activity.getString(R.string.path));
        List<File> madeDirs = new ArrayList<>();
        // Collects each missing folder, deepest first, so the finally block deletes child before
        // parent; File.delete fails on a folder that is not empty.
        for (File d = dir; !d.exists(); d = d.getParentFile()) {
            madeDirs.add(d);
        }
        File gif = null;
        try {
            activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
            // The share screen can start after the menu call returns, so the test waits until a
            // start is recorded.
            AppRun.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(Share_Activity.class.getName(), share.getComponent().getClassName());
            gif = new File(Uri.parse(share.getStringExtra("Image_Uri")).getPath());
            // The file sits directly in the save folder and is named eight digits, an underscore
            // and six digits, then .gif.
            assertTrue(gif.getPath(), gif.getPath().matches(dir + "/\\d{8}_\\d{6}\\.gif"));

            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            try (ImageInputStream in = ImageIO.createImageInputStream(gif)) {
                reader.setInput(in);
                assertEquals(3, reader.getNumImages(true));
                for (int i = 0; i < 3; i++) {
                    BufferedImage frame = reader.read(i);
                    assertEquals("720x480", frame.getWidth() + "x" + frame.getHeight());
                    // The colour of each frame drawable's pixel (0, 0) must appear at three spread
                    // points of the matching GIF frame.
                    int colour = drawable("frame7_" + (i + 1)).getPixel(0, 0);
                    for (int[] p : new int[][]{{30, 30}, {360, 20}, {690, 450}}) {
                        assertNear(colour, frame.getRGB(p[0], p[1]));
                    }
                }
            }
        } finally {
            if (gif != null) {
                gif.delete();
            }
            madeDirs.forEach(File::delete);
        }
    }

    /** 360x240 (fills the sticker at scale 2), COLOURS split at (80, 50); turned: stored -90, EXIF 6. */
    static String photo(boolean turned) throws Exception {
        Bitmap upright = Bitmap.createBitmap(360, 240, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        for (int i = 0; i < 4; i++) {
            paint.setColor(COLOURS[i]);
            // Column i%2 spans x 0..80 or 80..360; row i/2 spans y 0..50 or 50..240.
            new Canvas(upright).drawRect(i % 2 * 80, i / 2 * 50, i % 2 == 0 ? 80 : 360, i < 2 ? 50 : 240, paint);
        }
        Matrix back = new Matrix();
        // In the turned case the pixels are stored turned by -90 (240x360), and EXIF 6 is the
        // 90-degree clockwise tag that turns them back.
        back.postRotate(turned ? -90 : 0);
        File file = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(upright, 0, 0, 360, 240, back, false).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        if (turned) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
            exif.saveAttributes();
        }
        return file.getPath();
    }

    static MainActivity open(String path) throws Exception {
        return AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("image", path));
    }

    /** At scale 1 the sticker spans y 120..600: the view shows the photo's top-left 160x100. */
    static void assertShowsPhoto(MainActivity activity) {
        Bitmap shot = MainActivity.captureView(activity.photoViewLayout);
        for (int i = 0; i < 4; i++) {
            // View (80, 170) is sticker (80, 50), which is photo (40, 25), red; x 240 gives photo
            // x 120, green; y 270 gives photo y 75, blue and then yellow.
            assertNear(COLOURS[i], shot.getPixel(i % 2 == 0 ? 80 : 240, i < 2 ? 170 : 270));
        }
    }

    /** img_gif shows the drawable after the next 300 ms. */
    static void assertPlays(MainActivity activity, String frame) throws Exception {
        // Running the main looper 300 ms ahead lets the animation post its next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(frame, ((BitmapDrawable) activity.gifImage.getDrawable()).getBitmap().sameAs(drawable(frame)));
    }

    static Bitmap drawable(String name) throws Exception {
        // The drawable id is found by name through reflection on R.drawable.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.class.getField(name).getInt(null));
    }

    /** Bounds and angle the sticker records when drawn. */
    static void assertBounds(MainActivity activity, String bounds, float degrees) {
        // Drawing the view is what writes FrameSettings, so it is captured first; otherwise the
        // values come from the last draw.
        MainActivity.captureView(activity.stickerView);
        assertEquals(bounds, FrameSettings.defaultLeft + "," + FrameSettings.defaultTop + ","
                + FrameSettings.defaultRight + "," + FrameSettings.defaultBottom);
        assertEquals(degrees, FrameSettings.defaultRotation, 0.01);
    }

    /** One event, a pointer per (x, y) pair. */
    static void touch(View view, int action, float... xy) {
        int n = xy.length / 2;
        PointerProperties[] props = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new PointerProperties();
            // Ids follow pair order, so the second pair is pointer index 1.
            props[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

}
