// Stand-in for the device's media store: answers queries on MediaStore.Images.Media.EXTERNAL_CONTENT_URI
// from the real image files under external storage, newest first when the order asks DESC.
package hosts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Unlike the media store, this ignores uri, selection and selectionArgs and rescans external
     * storage on each query; any projected column other than data, bucket name and date taken is
     * null.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<File> images = new ArrayList<>();
        collectImages(Environment.getExternalStorageDirectory(), images);
        // The only order asked for is DATE_TAKEN; a file's date taken is its last change here.
        Collections.sort(images, Comparator.comparingLong(File::lastModified));
        if (sortOrder != null && sortOrder.toUpperCase().endsWith("DESC")) {
            Collections.reverse(images);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (File image : images) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                if (projection[i].equals(MediaStore.Images.ImageColumns.DATA)) {
                    row[i] = image.getPath();
                } else if (projection[i].equals(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)) {
                    row[i] = image.getParentFile().getName();
                } else if (projection[i].equals(MediaStore.Images.ImageColumns.DATE_TAKEN)) {
                    row[i] = image.lastModified();
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    static void collectImages(File dir, List<File> images) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collectImages(file, images);
            } else if (name.matches(".*\\.(jpe?g|png|gif|webp|bmp)")) {
                images.add(file);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts, deletes and updates change nothing here, unlike the media store.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
