package com.prironor.coffeemuggifphotoframe.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Prepares the editor's photo: decoded upright, and set on a blurred copy of itself.
 */
public class BitmapUtils {

    /**
     * Decodes the file and turns it by the rotation its EXIF orientation gives.
     */
    public static Bitmap decodeRotated(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        int orientation;
        try {
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            orientation = ExifInterface.ORIENTATION_NORMAL;
        }
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Scales the bitmap to cover w x h and keeps its middle.
     */
    public static Bitmap centerCrop(Bitmap bitmap, int w, int h) {
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCentered(new Canvas(result), bitmap, Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight()), w, h);
        return result;
    }

    /**
     * Returns a w x h bitmap: the background blurred, with the whole photo fitted and centred on it.
     */
    public static Bitmap drawCenteredOnBlurred(Bitmap photo, Bitmap background, int w, int h) {
        // Shrinking to a sixteenth and stretching back with filtering blurs the background.
        Bitmap small = Bitmap.createScaledBitmap(background, Math.max(1, w / 16), Math.max(1, h / 16), true);
        Bitmap result = Bitmap.createScaledBitmap(small, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        drawCentered(new Canvas(result), photo, Math.min((float) w / photo.getWidth(), (float) h / photo.getHeight()), w, h);
        return result;
    }

    private static void drawCentered(Canvas canvas, Bitmap bitmap, float scale, int w, int h) {
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
    }
}
