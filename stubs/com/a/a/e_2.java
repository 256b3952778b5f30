// Stand-in for the image-loading library's entry point under its shortened name: decodes the real
// file, content Uri or http(s) URL into the ImageView, http(s) off the main thread. Nothing is cached.
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.a.a.d.b.b_2;

import java.io.InputStream;
import java.net.URL;

public class e_2 {
    final Context context;

    e_2(Context context) {
        this.context = context;
    }

    /** with */
    public static e_2 b(Context context) {
        return new e_2(context);
    }

    /** get */
    public static e_2 a(Context context) {
        return new e_2(context);
    }

    /** clearMemory: there is no memory cache to clear. */
    public void e() {
    }

    /** load */
    public Request a(String model) {
        return a(Uri.parse(model));
    }

    /** load */
    public Request a(Uri uri) {
        return new Request(context, uri);
    }

    public static class Request {
        final Context context;
        final Uri uri;
        int placeholder;

        Request(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        /** placeholder */
        public Request a(int resId) {
            placeholder = resId;
            return this;
        }

        /** diskCacheStrategy */
        public Request a(b_2 strategy) {
            return this;
        }

        /** thumbnail */
        public Request a(float sizeMultiplier) {
            return this;
        }

        /** crossFade */
        public Request a() {
            return this;
        }

        /** dontAnimate */
        public Request c() {
            return this;
        }

        /** centerCrop */
        public Request d() {
            return this;
        }

        /** into: the placeholder shows until the image is decoded, and stays if it can't be. */
        public void a(final ImageView view) {
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            }
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap bitmap = decode();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                show(view, bitmap);
                            }
                        });
                    }
                }).start();
            } else {
                show(view, decode());
            }
        }

        void show(ImageView view, Bitmap bitmap) {
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        }

        Bitmap decode() {
            String scheme = uri.getScheme();
            if (scheme == null || "file".equals(scheme)) {
                return BitmapFactory.decodeFile(uri.getPath());
            }
            try (InputStream in = "content".equals(scheme)
                    ? context.getContentResolver().openInputStream(uri)
                    : new URL(uri.toString()).openStream()) {
                return BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
