package com.prironor.coffeemuggifphotoframe;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.prironor.coffeemuggifphotoframe.utils.FrameSettings;

/**
 * A sticker that draws a picture at its intrinsic size. Drawing it records its turned corners and
 * angle in FrameSettings; the delete icon sits on the top-left corner.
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

        // The top-left and bottom-right corners, scaled and turned about the centre as drawn.
        double halfWidth = width * scaleX / 2;
        double halfHeight = height * scaleY / 2;
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        FrameSettings.defaultLeft = (int) Math.round(centerX - halfWidth * cos + halfHeight * sin);
        FrameSettings.defaultTop = (int) Math.round(centerY - halfWidth * sin - halfHeight * cos);
        FrameSettings.defaultRight = (int) Math.round(centerX + halfWidth * cos - halfHeight * sin);
        FrameSettings.defaultBottom = (int) Math.round(centerY + halfWidth * sin + halfHeight * cos);
        FrameSettings.defaultRotation = degrees;
    }
}
