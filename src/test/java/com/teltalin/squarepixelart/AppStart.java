/*
 * Walks the stub folder into the test server's path map and builds MainActivity through its full
 * lifecycle. It then waits for the network and image callbacks, draws the window's root view into
 * a bitmap and writes that bitmap as a PNG.
 */
package com.teltalin.squarepixelart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.teltalin.squarepixelart.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/**
 * The app's start under Robolectric (README): serves stubs/backend, launches MainActivity and
 * saves its window to target/screenshot.png. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestServer server = new TestServer();
        Path root = Paths.get("stubs/backend");
        try (Stream<Path> paths = Files.walk(root)) {
            // Keys are the path under the root with a leading slash, so
            // stubs/backend/admin/images/two.png becomes /admin/images/two.png.
            for (Path path : (Iterable<Path>) paths.filter(Files::isRegularFile)::iterator)
                server.files.put("/" + root.relativize(path), Files.readAllBytes(path));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition never holds, so this always waits the full 100 rounds of about 50 ms each.
        TestServer.settle(() -> false);
        View decor = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream(new File("target", "screenshot.png"))) {
            // PNG is lossless, so the quality value of 100 is ignored.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }
}
