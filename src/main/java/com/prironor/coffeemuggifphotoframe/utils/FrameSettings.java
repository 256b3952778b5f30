package com.prironor.coffeemuggifphotoframe.utils;

/**
 * Where the photo sticker was last drawn: its top-left (defaultLeft, defaultTop) and bottom-right
 * corners as scaled and turned, and its angle in degrees. StickerView places the delete icon on the
 * top-left corner.
 */
public class FrameSettings {
    public static int defaultLeft;
    public static int defaultTop;
    public static int defaultRight;
    public static int defaultBottom;
    public static float defaultRotation;
}
