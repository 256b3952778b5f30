package com.prironor.coffeemuggifphotoframe.network;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * An HTTP GET off the main thread. It reports to the handler: what 0 when it starts, 1 with the
 * Exception when it fails, 2 with the response body as a String.
 */
public class RequestTask {
    final Handler handler;

    public RequestTask(Handler handler) {
        this.handler = handler;
    }

    public void fetchUrl(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
                try (InputStream in = new URL(url).openStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                    handler.obtainMessage(2, body.toString("UTF-8")).sendToTarget();
                } catch (Exception e) {
                    handler.obtainMessage(1, e).sendToTarget();
                }
            }
        }).start();
    }
}
