// Stand-in for the image-loading library's GIF encoder under its shortened name: hands on to
// AnimatedGifEncoder from com.github.bumptech.glide:glide:3.7.0.
package com.a.a.c;

import android.graphics.Bitmap;

import com.bumptech.glide.gifencoder.AnimatedGifEncoder;

import java.io.OutputStream;

public class a_2 extends AnimatedGifEncoder {

    /** start */
    public boolean a(OutputStream os) {
        return start(os);
    }

    /** setDelay, in milliseconds */
    public void a(int delay) {
        setDelay(delay);
    }

    /** addFrame */
    public boolean a(Bitmap frame) {
        return addFrame(frame);
    }

    /** finish */
    public boolean a() {
        return finish();
    }
}
