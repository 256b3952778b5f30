// Stand-in for the image-loading library's entry point under its shortened name: hands each call on
// to Glide of com.github.bumptech.glide:glide:3.7.0, which decodes files, content Uris and http(s)
// URLs on its own threads and plays GIFs.
package com.a.a;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.a.a.d.b.b_2;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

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

    /** clearMemory */
    public void e() {
        Glide.get(context).clearMemory();
    }

    /** load */
    public Request a(String model) {
        return new Request(Glide.with(context).load(model));
    }

    /** load */
    public Request a(Uri uri) {
        return new Request(Glide.with(context).load(uri));
    }

    public static class Request {
        final DrawableRequestBuilder<?> builder;

        Request(DrawableRequestBuilder<?> builder) {
            this.builder = builder;
        }

        /** placeholder */
        public Request a(int resId) {
            builder.placeholder(resId);
            return this;
        }

        /** diskCacheStrategy */
        public Request a(b_2 strategy) {
            builder.diskCacheStrategy(DiskCacheStrategy.valueOf(strategy.name()));
            return this;
        }

        /** thumbnail */
        public Request a(float sizeMultiplier) {
            builder.thumbnail(sizeMultiplier);
            return this;
        }

        /** crossFade */
        public Request a() {
            builder.crossFade();
            return this;
        }

        /** dontAnimate */
        public Request c() {
            builder.dontAnimate();
            return this;
        }

        /** centerCrop */
        public Request d() {
            builder.centerCrop();
            return this;
        }

        /** into */
        public void a(ImageView view) {
            builder.into(view);
        }
    }
}
