package com.prironor.coffeemuggifphotoframe;

import android.view.MotionEvent;

/**
 * Turns touch events into moves of one object on a canvas: one finger drags it, two fingers also
 * scale and turn it. The canvas finds the object under the first finger, reports where it stands
 * when the fingers change, and applies each new position.
 */
public class MultiTouchController<T> {
    final MultiTouchObjectCanvas<T> canvas;
    final PointInfo current = new PointInfo();
    final PointInfo start = new PointInfo();
    final PositionAndScale startPos = new PositionAndScale();
    final PositionAndScale newPos = new PositionAndScale();
    T dragged;
    T lastDragged;

    public MultiTouchController(MultiTouchObjectCanvas<T> canvas) {
        this.canvas = canvas;
    }

    /**
     * Returns true while an object is being moved, so the view keeps receiving the gesture.
     */
    public boolean onTouchEvent(MotionEvent event) {
        current.set(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                T hit = canvas.findStickerAt(current);
                // A touch beside the last object still grabs it where the canvas accepts it there.
                if (hit == null && lastDragged != null && canvas.acceptsTouch(current, lastDragged)) {
                    hit = lastDragged;
                }
                dragged = hit;
                if (hit != null) {
                    lastDragged = hit;
                }
                canvas.bringToFront(hit, current);
                anchor();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                anchor();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    move();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                canvas.bringToFront(null, current);
                break;
            default:
                break;
        }
        return dragged != null;
    }

    /**
     * Moves are measured from here: where the object stands and where the fingers are now.
     */
    private void anchor() {
        if (dragged != null) {
            canvas.reportStickerBounds(dragged, startPos);
            start.set(current);
        }
    }

    private void move() {
        float scale = startPos.scale;
        float scaleX = startPos.scaleX;
        float scaleY = startPos.scaleY;
        float angle = startPos.angle;
        // The distance between two fingers scales the object, and the turn of the line between them
        // turns it.
        if (current.count > 1 && start.count > 1 && start.span > 0) {
            float ratio = current.span / start.span;
            scale *= ratio;
            scaleX *= ratio;
            scaleY *= ratio;
            angle += current.angle - start.angle;
        }
        newPos.set(startPos.x + current.x - start.x, startPos.y + current.y - start.y,
                startPos.updateScale, scale, startPos.updateScaleXY, scaleX, scaleY,
                startPos.updateAngle, angle);
        canvas.transformSticker(dragged, newPos, current);
    }

    /**
     * The fingers on the screen: their mid-point and, for two or more, the distance and angle
     * (radians) between the first two.
     */
    public static class PointInfo {
        int count;
        float x;
        float y;
        float span;
        float angle;

        void set(MotionEvent event) {
            // A finger that is lifting is still in its POINTER_UP event, but no longer counts.
            int lifting = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
            float[] xs = new float[2];
            float[] ys = new float[2];
            count = 0;
            x = 0;
            y = 0;
            for (int i = 0; i < event.getPointerCount(); i++) {
                if (i == lifting) {
                    continue;
                }
                if (count < 2) {
                    xs[count] = event.getX(i);
                    ys[count] = event.getY(i);
                }
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
            x /= Math.max(count, 1);
            y /= Math.max(count, 1);
            span = count > 1 ? (float) Math.hypot(xs[1] - xs[0], ys[1] - ys[0]) : 0;
            angle = count > 1 ? (float) Math.atan2(ys[1] - ys[0], xs[1] - xs[0]) : 0;
        }

        public void set(PointInfo other) {
            count = other.count;
            x = other.x;
            y = other.y;
            span = other.span;
            angle = other.angle;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }

    /**
     * An object's centre, scale and angle (radians), with which of them a move may change.
     */
    public static class PositionAndScale {
        float x;
        float y;
        boolean updateScale;
        float scale = 1;
        boolean updateScaleXY;
        float scaleX = 1;
        float scaleY = 1;
        boolean updateAngle;
        float angle;

        public void set(float x, float y, boolean updateScale, float scale, boolean updateScaleXY,
                        float scaleX, float scaleY, boolean updateAngle, float angle) {
            this.x = x;
            this.y = y;
            this.updateScale = updateScale;
            this.scale = scale;
            this.updateScaleXY = updateScaleXY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.updateAngle = updateAngle;
            this.angle = angle;
        }
    }

    /**
     * The view that holds the objects the controller moves.
     */
    public interface MultiTouchObjectCanvas<T> {

        /** The topmost object under the point, or null. */
        T findStickerAt(PointInfo point);

        /** Called with the grabbed object when a gesture starts, and with null when it ends. */
        void bringToFront(T sticker, PointInfo point);

        /** Whether a touch outside the object's bounds still grabs it. */
        boolean acceptsTouch(PointInfo point, T sticker);

        /** Fills pos with where the object stands now. */
        void reportStickerBounds(T sticker, PositionAndScale pos);

        /** Moves the object to pos; true when it changed. */
        boolean transformSticker(T sticker, PositionAndScale pos, PointInfo point);
    }
}
