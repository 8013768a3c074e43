package com.teltalin.squarepixelart;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend as the tests and the start see it: files by path on 127.0.0.1:80, where
 * stubs/hosts points the app's host names.
 */
public class TestServer {
    /**
     * Server threads read this map while the test thread writes to it, so it must be concurrent.
     */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer server;

    public TestServer() throws IOException {
        // Port 80 is fixed, so only one instance can run at a time and each must be stopped.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
            // An unknown path gives 404; a length of -1 means no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null)
                exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * An 8 by 8 PNG of one color, so any pixel shows the color.
     */
    public static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Runs the main looper until done holds (Volley, Glide and AsyncTask answer there), 5 s at most. */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 50 ms give the 5 s limit.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs whatever arrived after the last check.
        shadowOf(getMainLooper()).idle();
    }
}
