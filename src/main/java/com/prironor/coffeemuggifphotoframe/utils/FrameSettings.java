package com.prironor.coffeemuggifphotoframe.utils;

/**
 * Where the photo sticker was last drawn: its bounds and its angle in degrees. StickerView places
 * the delete icon at (defaultLeft, defaultTop) from these.
 */
public class FrameSettings {
    public static int defaultLeft;
    public static int defaultTop;
    public static int defaultRight;
    public static int defaultBottom;
    public static float defaultRotation;
}
