/*
 * Checks the photo picker's folder list and gallery, built from images under external storage, and
 * the path it passes to the editor. image() writes PNG data under whatever name it is given,
 * including .gif names, and sets the modification time from a rank so newer files can be told
 * apart. open() reaches the picker from the start screen's Make GIF with reading granted.
 * assertFolders renders each folder row fresh from the adapter and reads it as "name count[
 * checked]", while assertGallery compares the middle colours of the laid-out gallery cells.
 */
package com.prironor.coffeemuggifphotoframe.ImagePicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prironor.coffeemuggifphotoframe.Activities.MainActivity;
import com.prironor.coffeemuggifphotoframe.Activities.StartActivity;
import com.prironor.coffeemuggifphotoframe.AppRun;
import com.prironor.coffeemuggifphotoframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Job 8: picking a photo by folder and handing its path to the editor. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    @Test
    public void picksPhotoByFolderAndOpensEditorWithItsPath() throws Exception {
        // The newest file overall, but alone in a folder and named .gif, so no GifsOnly folder may
        // appear.
        image("GifsOnly/newest.gif", Color.BLACK, 4);
        image("Alpha/a1.png", Color.RED, 3);
        image("Beta/b1.png", Color.BLUE, 2);
        image("Alpha/a2.png", Color.GREEN, 1);
        // The oldest file, named .gif, lands in Beta because Beta already has b1.png. Its path is
        // kept to compare with the editor's extra.
        String picked = image("Beta/b0.gif", Color.YELLOW, 0);
        Image_select_activity picker = open();

        // A .gif joins a folder but never starts one.
        assertFolders(picker, "Alpha 2 checked", "Beta 2");
        // Alpha starts selected, and its images show newest first: a1 red (rank 3), then a2 green
        // (rank 1).
        assertGallery(picker, Color.RED, Color.GREEN);

        // Clicking folder position 1 selects Beta and moves the check mark to it.
        picker.folderGrid.performItemClick(null, 1, 1);
        assertFolders(picker, "Alpha 2", "Beta 2 checked");
        // Beta shows b1 blue (rank 2) before b0 yellow (rank 0).
        assertGallery(picker, Color.BLUE, Color.YELLOW);

        // Gallery position 1 is b0.gif, so the editor must receive that file's path.
        picker.galleryGrid.performItemClick(null, 1, 1);
        Intent editor = AppRun.next(picker);
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(picked, editor.getStringExtra("image"));
    }

    @Test
    public void opensWithNoFoldersWhenTheOnlyImagesAreGifs() throws Exception {
        image("GifsOnly/only.gif", Color.BLACK, 0);
        Image_select_activity picker = open();
        // With only a .gif present, there are no folders and the gallery is empty.
        assertFolders(picker);
        assertEquals(0, picker.galleryGrid.getAdapter().getCount());
    }

    /** A one-colour PNG under external storage; higher rank is newer. */
    static String image(String name, int colour, int rank) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Rank scales in seconds above the base time. For example, rank 4 gives base + 4000 ms and
        // sorts before rank 3.
        assertTrue(file.setLastModified(1_600_000_000_000L + rank * 1000L));
        // The absolute path is returned in the same form the picker is expected to put in the
        // "image" extra.
        return file.getPath();
    }

    /** Opens the picker from the start screen's Make GIF. */
    static Image_select_activity open() throws Exception {
        // Hosts and reading permission are set up before the start screen is created, so Make GIF
        // opens the picker without a prompt.
        AppRun.startHosts();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        StartActivity start = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        start.findViewById(R.id.lin_make_gif).performClick();
        return AppRun.launch(AppRun.next(start));
    }

    /** Folder rows as "name count[ checked]". */
    static void assertFolders(Image_select_activity picker, String... expected) {
        // The count is checked first, so the loop indexes below stay within the adapter.
        assertEquals(expected.length, picker.folderGrid.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            View row = row(picker.folderGrid, i);
            // Joins the folder name, the count and an optional " checked" when the selection icon
            // is visible, then compares the result with one expected string.
            assertEquals(expected[i], ((TextView) row.findViewById(R.id.tv_folder)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_folder2)).getText()
                    + (row.findViewById(R.id.iv_image_select).getVisibility() == View.VISIBLE ? " checked" : ""));
        }
    }

    /** The gallery's images as shown, by colour. */
    static void assertGallery(Image_select_activity picker, int... colours) throws Exception {
        // Idling lets the gallery lay out before its height and children are read.
        AppRun.idle();
        assertTrue(picker.galleryGrid.getHeight() > 0);
        // Comparing child views with the expected colours assumes every image fits on screen at
        // once.
        assertEquals(colours.length, picker.galleryGrid.getChildCount());
        for (int i = 0; i < colours.length; i++) {
            ImageView image = picker.galleryGrid.getChildAt(i).findViewById(R.id.iv_image);
            AppRun.assertNear(colours[i], AppRun.shown(image));
        }
    }

    static View row(GridView grid, int position) {
        // Builds a new row view for the position without a recycled view.
        return grid.getAdapter().getView(position, null, grid);
    }
}
