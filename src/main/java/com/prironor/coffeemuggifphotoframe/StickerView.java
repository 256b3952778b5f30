/*
 * A transparent view that draws a list of stickers in order and lets MultiTouchController move,
 * scale and rotate them through the MultiTouchObjectCanvas callbacks. List order is stacking
 * order: the last entry is drawn on top, is found first by findStickerAt and is removed by a touch
 * on the delete icon. The delete icon is a DeleteButtonView held in the container layout, and
 * every draw and touch moves it to the bounds in FrameSettings.
 */
package com.prironor.coffeemuggifphotoframe;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.prironor.coffeemuggifphotoframe.MultiTouchController.PointInfo;
import com.prironor.coffeemuggifphotoframe.MultiTouchController.PositionAndScale;
import com.prironor.coffeemuggifphotoframe.utils.FrameSettings;

import java.util.ArrayList;

public class StickerView extends View implements MultiTouchController.MultiTouchObjectCanvas<StickerEntity> {
    private ArrayList<StickerEntity> stickers = new ArrayList();
    private MultiTouchController<StickerEntity> stickerDragHelper = new MultiTouchController(this);
    private PointInfo touchPoint = new PointInfo();
    /**
     * Bit 0x1 sets the angle flag, and bit 0x2 chooses separate X and Y scales over one averaged
     * scale in reportStickerBounds; the value 1 sets only the angle bit.
     */
    private int flags = 1;
    private int longSide;
    private int shortSide;
    Context context;

    DeleteButtonView gifOverlay;
    RelativeLayout container;

    /**
     * This constructor leaves gifOverlay and container null, and onDraw and addSticker dereference
     * them, so the view must be built through the RelativeLayout constructor.
     */
    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.initScreenSize(context);
    }

    public StickerView(Context context, AttributeSet attrs, RelativeLayout container) {
        this(context, attrs, 0);
        gifOverlay = new DeleteButtonView(context);
        this.container = container;
    }

    private void initScreenSize(Context context) {
        this.context = context;
        Resources res = context.getResources();
        this.setBackgroundColor(Color.TRANSPARENT);
        DisplayMetrics metrics = res.getDisplayMetrics();


        // In landscape longSide gets the larger dimension and shortSide the smaller; in portrait
        // it is the reverse, e.g. 1080x1920 in portrait gives longSide 1080 and shortSide 1920.
        if (res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        } else {
            longSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        }

        if (res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        } else {
            shortSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        }
    }

    /**
     * Clears the container so it holds only the delete icon, then adds the sticker and loads it
     * centered at (sticker_size / 2, sticker_size / 2) with integer division, e.g. 721 gives 360.
     */
    public void addSticker(Context context, Drawable drawable, int sticker_size) {
        container.removeAllViews();
        container.addView(gifOverlay);
        Resources res = context.getResources();
        this.stickers.add(new ImageSticker(drawable, res));
        float x = (float) (sticker_size / 2);
        float y = (float) (sticker_size / 2);
        this.stickers.get(this.stickers.size() - 1).load(context, x, y);
        this.invalidate();
    }

    /**
     * On an empty list, remove(-1) throws and the catch turns the call into a no-op; removing the
     * only remaining sticker (index 0) also clears the container, which takes the delete icon
     * away.
     */
    public void removeLastSticker() {
        try {
            int last = this.stickers.size() - 1;
            this.stickers.remove(last);
            if (last == 0)
                container.removeAllViews();
            this.invalidate();

        } catch (Exception e) {
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int len = stickers.size();

        for (int i = 0; i < len; ++i) {
            stickers.get(i).draw(canvas);
        }
        gifOverlay.updateBounds(FrameSettings.defaultLeft, FrameSettings.defaultTop,
                FrameSettings.defaultRight, FrameSettings.defaultBottom, FrameSettings.defaultRotation);

    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = false;
        try {
            gifOverlay.updateBounds(FrameSettings.defaultLeft, FrameSettings.defaultTop,
                    FrameSettings.defaultRight, FrameSettings.defaultBottom, FrameSettings.defaultRotation);

            int x = (int) event.getX();
            int y = (int) event.getY();
            int x_max = DeleteButtonView.deleteIcon.getWidth();
            int y_max = DeleteButtonView.deleteIcon.getHeight();
            // The icon is treated as centered on (defaultLeft, defaultTop): a 60x60 icon at (100,
            // 100) gives a hit box strictly between 70 and 130 on both axes. The event still goes
            // to the drag helper afterwards.
            int maxx = FrameSettings.defaultLeft - (x_max / 2);
            int maxy = FrameSettings.defaultTop - (y_max / 2);

            // A touch that goes down on the delete icon removes the last added sticker; the move
            // and up events of the same touch remove nothing.
            if (event.getAction() == MotionEvent.ACTION_DOWN && (x > maxx) && (x < (maxx + x_max))) {
                if ((y > maxy) && (y < (y_max + maxy))) {
                    this.removeLastSticker();
                }
            }
            return (ret || stickerDragHelper.onTouchEvent(event));
        } catch (Exception e) {
            // Any exception above, such as an unset delete icon, skips the delete check and only
            // forwards the event.
            ret = false;
            return (ret || stickerDragHelper.onTouchEvent(event));
        }
    }

    @Override
    public StickerEntity findStickerAt(PointInfo point) {

        float x = point.getX();
        float y = point.getY();
        // Searching from the end returns the topmost sticker under the point.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            StickerEntity sticker = stickers.get(i);
            if (sticker.containsPoint(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    /**
     * Moving the sticker to the end of the list draws it last and makes findStickerAt return it
     * first; the touch point is recorded even when no sticker was hit.
     */
    @Override
    public void bringToFront(StickerEntity sticker, PointInfo point) {
        touchPoint.set(point);
        if (sticker != null) {
            // Move to top
            this.stickers.remove(sticker);
            this.stickers.add(sticker);
        }
        invalidate();
    }

    @Override
    public boolean acceptsTouch(PointInfo point, StickerEntity sticker) {
        return false;
    }

    /**
     * With flags = 1, the single scale passed is the mean of scaleX and scaleY, e.g. 1.2 and 0.8
     * give 1.0.
     */
    @Override
    public void reportStickerBounds(StickerEntity sticker, PositionAndScale pos) {
        pos.set(sticker.getCenterX(), sticker.getCenterY(), (flags & 0x2) == 0, (sticker.getScaleX() + sticker.getScaleY()) / 2,
                (flags & 0x2) != 0,
                sticker.getScaleX(),
                sticker.getScaleY(),
                (flags & 0x1) != 0,
                sticker.getAngle());
    }

    /**
     * Redraws only when setPos reports that it accepted the new position.
     */
    @Override
    public boolean transformSticker(StickerEntity sticker, PositionAndScale pos, PointInfo point) {
        touchPoint.set(point);
        boolean ret = sticker.setPos(pos);
        if (ret) {
            invalidate();
        }
        return ret;
    }
}
