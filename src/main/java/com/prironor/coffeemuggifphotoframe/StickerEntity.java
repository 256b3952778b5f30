package com.prironor.coffeemuggifphotoframe;

import android.content.Context;
import android.graphics.Canvas;

import com.prironor.coffeemuggifphotoframe.MultiTouchController.PositionAndScale;

/**
 * Something placed on the StickerView: its size, centre, scale and angle (radians).
 */
public abstract class StickerEntity {
    float width;
    float height;
    float centerX;
    float centerY;
    float scaleX = 1;
    float scaleY = 1;
    float angle;

    /**
     * Places the sticker's centre at (x, y), unscaled and upright.
     */
    public void load(Context context, float x, float y) {
        centerX = x;
        centerY = y;
    }

    public abstract void draw(Canvas canvas);

    /**
     * Whether the point lies on the sticker as it is scaled and turned.
     */
    public boolean containsPoint(float x, float y) {
        double cos = Math.cos(-angle);
        double sin = Math.sin(-angle);
        double dx = x - centerX;
        double dy = y - centerY;
        double localX = dx * cos - dy * sin;
        double localY = dx * sin + dy * cos;
        return Math.abs(localX) <= width * scaleX / 2 && Math.abs(localY) <= height * scaleY / 2;
    }

    /**
     * Takes the centre, and the scale and angle that pos allows to change; false when nothing
     * changed.
     */
    public boolean setPos(PositionAndScale pos) {
        float newScaleX = pos.updateScaleXY ? pos.scaleX : pos.updateScale ? pos.scale : scaleX;
        float newScaleY = pos.updateScaleXY ? pos.scaleY : pos.updateScale ? pos.scale : scaleY;
        float newAngle = pos.updateAngle ? pos.angle : angle;
        if (pos.x == centerX && pos.y == centerY && newScaleX == scaleX && newScaleY == scaleY && newAngle == angle) {
            return false;
        }
        centerX = pos.x;
        centerY = pos.y;
        scaleX = newScaleX;
        scaleY = newScaleY;
        angle = newAngle;
        return true;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getAngle() {
        return angle;
    }
}
