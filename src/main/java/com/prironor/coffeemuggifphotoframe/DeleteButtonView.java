package com.prironor.coffeemuggifphotoframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the delete icon centred on the photo sticker's corner (left, top), turned with the sticker.
 * StickerView's hit test uses the icon's size around the same point.
 */
public class DeleteButtonView extends View {
    static Bitmap deleteIcon;
    int left;
    int top;
    float rotation;

    public DeleteButtonView(Context context) {
        super(context);
        deleteIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.delete_icon);
    }

    public void updateBounds(int left, int top, int right, int bottom, float rotation) {
        if (left != this.left || top != this.top || rotation != this.rotation) {
            this.left = left;
            this.top = top;
            this.rotation = rotation;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(rotation, left, top);
        canvas.drawBitmap(deleteIcon, left - deleteIcon.getWidth() / 2, top - deleteIcon.getHeight() / 2, null);
        canvas.restore();
    }
}
