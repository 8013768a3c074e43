/*
 * Robolectric tests of MainActivity started through the manifest's launcher entry. They cover the
 * pixel grid's selection border, the button to MyNewCreationActivity, the three app lists filled
 * from a TestServer JSON body, and the empty state when no server answers. A test that starts a
 * server keeps it in the field so the After method frees port 80.
 */
package com.teltalin.squarepixelart;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalin.squarepixelart.activity.MainActivity;
import com.teltalin.squarepixelart.activity.MyNewCreationActivity;
import com.teltalin.squarepixelart.ws.utils.Utility;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private TestServer server;

    @After
    public void stopServer() {
        if (server != null)
            server.stop();
    }

    /** Starts the activity that the manifest names as the launcher. */
    private static MainActivity launch() {
        // Resolving the launcher intent checks that the manifest declares MainActivity as the
        // entry point, not just that the activity can be built.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.teltalin.squarepixelart");
        ResolveInfo start = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainActivity.class.getName(), start.activityInfo.name);
        return Robolectric.buildActivity(MainActivity.class,
                launcher.setClassName(start.activityInfo.packageName, start.activityInfo.name)).setup().get();
    }

    @Test
    public void opensOnThePixelGridWhoseBorderFollowsTheTapAndLeadsToMyCreations() {
        MainActivity activity = launch();
        GridView grid = activity.findViewById(R.id.gv_pixel);
        // Idling lets the GridView lay out its four cells before they are counted.
        shadowOf(getMainLooper()).idle();
        assertEquals(4, grid.getChildCount());
        // Position 0 is selected on start. The selected cell gets border_1 and the rest get
        // border_2.
        assertSelected(grid, 0);

        grid.performItemClick(grid.getChildAt(2), 2, 2);
        shadowOf(getMainLooper()).idle();
        assertSelected(grid, 2);

        activity.findViewById(R.id.btn_creation).performClick();
        assertEquals(MyNewCreationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertSelected(GridView grid, int selected) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View effect = grid.getChildAt(i);
            int border = i == selected ? R.drawable.border_1 : R.drawable.border_2;
            // Drawables from the same resource share one ConstantState, so assertSame checks which
            // resource each background came from.
            assertSame(grid.getContext().getDrawable(border).getConstantState(),
                    effect.getBackground().getConstantState());
        }
    }

    @Test
    public void showsTheThreeAppListsFromTheBackendAndOpensATappedRowsLink() throws Exception {
        server = new TestServer();
        // result_a holds One and Two, result_b holds Three, and result_c holds Four. Four's icon
        // argument closes the icon string and adds "account_name":"Acc", so its icon is empty.
        server.files.put("/admin/service/app_link/1/26", ("{\"result_a\":[" + app("One", "") + "," + app("Two", "two.png")
                + "],\"result_b\":[" + app("Three", "") + "],\"result_c\":[" + app("Four", "\",\"account_name\":\"Acc")
                + "]}").getBytes());
        // Only Two has an icon file, served at the path where the test expects it to be fetched.
        server.files.put("/admin/images/two.png", TestServer.png(0xFF00FF00));
        MainActivity activity = launch();
        RecyclerView one = activity.findViewById(R.id.rv_one), two = activity.findViewById(R.id.rv_two),
                three = activity.findViewById(R.id.rv_three);
        // Waits until the horizontal list has a row and Two's icon image has arrived.
        TestServer.settle(() -> three.getChildCount() > 0 && icon(one.getChildAt(1)).getDrawable() != null);

        assertEquals("One", text(one.getChildAt(0), R.id.txt_AppName));
        assertEquals("Two", text(one.getChildAt(1), R.id.txt_AppName));
        assertEquals("Three", text(two.getChildAt(0), R.id.txt_AppName));
        assertEquals("Four", text(three.getChildAt(0), R.id.txt_AppName));
        assertEquals("Acc", text(three.getChildAt(0), R.id.txt_AccountName));
        assertNotNull(icon(one.getChildAt(1)).getDrawable());
        // An empty icon name leaves the launcher icon in the row.
        assertSame(activity.getDrawable(R.mipmap.ic_launcher).getConstantState(),
                icon(one.getChildAt(0)).getDrawable().getConstantState());
        // The row width is the w computed in MainActivity, for example 270 on a 1080-pixel-wide
        // screen.
        assertEquals(Utility.getScreenWidth(activity) / 4, one.getChildAt(0).getLayoutParams().width);

        one.getChildAt(1).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("market://Two"), view.getData());
    }

    @Test
    public void runsOnWithEmptyListsWhenTheBackendIsDown() throws Exception {
        MainActivity activity = launch();
        // No server is started here, so the request fails. The full 5 s wait gives the failure
        // time to arrive.
        TestServer.settle(() -> false);
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_one)).getAdapter());
        assertFalse(activity.isFinishing());
    }

    private static String app(String name, String icon) {
        // Name and icon are inserted unescaped, so a value can add further JSON fields.
        return "{\"application_name\":\"" + name + "\",\"application_link\":\"market://" + name + "\",\"icon\":\"" + icon + "\"}";
    }

    private static ImageView icon(View row) {
        return row.findViewById(R.id.iv_Icon);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
