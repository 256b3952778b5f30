package com.prironor.coffeemuggifphotoframe;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.prironor.coffeemuggifphotoframe.utils.FrameSettings;

/**
 * A sticker that draws a picture at its intrinsic size. Drawing it records its bounds and angle in
 * FrameSettings, where the delete icon is placed.
 */
public class ImageSticker extends StickerEntity {
    final Drawable drawable;

    public ImageSticker(Drawable drawable, Resources res) {
        this.drawable = drawable;
        width = drawable.getIntrinsicWidth();
        height = drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        float degrees = (float) Math.toDegrees(angle);
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(degrees);
        canvas.scale(scaleX, scaleY);
        drawable.setBounds((int) (-width / 2), (int) (-height / 2), (int) (width / 2), (int) (height / 2));
        drawable.draw(canvas);
        canvas.restore();

        FrameSettings.defaultLeft = (int) (centerX - width * scaleX / 2);
        FrameSettings.defaultTop = (int) (centerY - height * scaleY / 2);
        FrameSettings.defaultRight = (int) (centerX + width * scaleX / 2);
        FrameSettings.defaultBottom = (int) (centerY + height * scaleY / 2);
        FrameSettings.defaultRotation = degrees;
    }
}
