/*
 * Robolectric tests of the creations list with three saved images. Setup writes three small blue
 * PNGs into the app's external Pictures folder and reaches MyNewCreationActivity through
 * MainActivity's button. The tests check three things: a tap opens DetailsActivity on the right
 * file, a long press plus taps marks items and delete removes only those, and close deletes
 * nothing.
 */
package com.teltalin.squarepixelart;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.teltalin.squarepixelart.activity.DetailsActivity;
import com.teltalin.squarepixelart.activity.MainActivity;
import com.teltalin.squarepixelart.activity.MyNewCreationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyNewCreationActivityTest {

    private File folder;
    private MyNewCreationActivity activity;
    private RecyclerView grid;

    @Before
    public void openWithThreeCreations() throws IOException {
        folder = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        for (String name : new String[]{"a.png", "b.png", "c.png"})
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                out.write(TestServer.png(0xFF0000FF));
            }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Building from the intent that MainActivity started also checks that the button targets
        // this screen.
        main.findViewById(R.id.btn_creation).performClick();
        activity = Robolectric.buildActivity(MyNewCreationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        grid = activity.findViewById(R.id.rv_creation);
        // Idling lets the RecyclerView lay out its three rows.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void tapOpensDetailsWhichShowsThatImage() throws Exception {
        assertEquals(3, grid.getChildCount());
        grid.getChildAt(1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The activity sorts by path, so position 1 is b.png.
        assertEquals(new File(folder, "b.png").getAbsolutePath(), details.getStringExtra("imagedata"));

        ImageView image = Robolectric.buildActivity(DetailsActivity.class, details).setup().get()
                .findViewById(R.id.iv_detail);
        // Glide decodes the file off the main thread, so this waits for the drawable.
        TestServer.settle(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
    }

    @Test
    public void longPressAndTapsMarkItemsAndDeleteRemovesExactlyThose() {
        // A long press enters selection mode and marks the pressed item, so item 0 is marked
        // before any tap.
        grid.getChildAt(0).performLongClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.ic_Close.getVisibility());
        assertEquals(View.VISIBLE, activity.fabDelete.getVisibility());
        tap(2);
        tap(1);
        // Tapping item 1 twice toggles it on and off, which leaves items 0 and 2 marked.
        tap(1);
        assertMarked(View.VISIBLE, View.GONE, View.VISIBLE);

        activity.fabDelete.performClick();
        shadowOf(getMainLooper()).idle();
        // The marked files a.png and c.png are deleted, leaving only b.png.
        assertArrayEquals(new String[]{"b.png"}, folder.list());
        // viewMode reloaded the folder, so the grid shows the one file left.
        assertEquals(1, grid.getChildCount());
        assertViewMode();
    }

    @Test
    public void closeUnmarksAllAndDeletesNothing() {
        // Close follows a long press with nothing else, so the mark on item 1 must be dropped
        // without deleting anything.
        grid.getChildAt(1).performLongClick();
        activity.ic_Close.performClick();
        shadowOf(getMainLooper()).idle();
        String[] files = folder.list();
        // File.list gives no defined order, so the names are sorted before comparing.
        Arrays.sort(files);
        assertArrayEquals(new String[]{"a.png", "b.png", "c.png"}, files);
        assertMarked(View.GONE, View.GONE, View.GONE);
        assertViewMode();
    }

    private void tap(int position) {
        grid.getChildAt(position).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void assertMarked(int... frames) {
        for (int i = 0; i < frames.length; i++)
            assertEquals(frames[i], grid.getChildAt(i).findViewById(R.id.frame_Selection).getVisibility());
    }

    /** Closed and delete hidden, and a tap opens the details again. */
    private void assertViewMode() {
        assertEquals(View.GONE, activity.ic_Close.getVisibility());
        assertEquals(View.GONE, activity.fabDelete.getVisibility());
        grid.getChildAt(0).performClick();
        assertEquals(DetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
