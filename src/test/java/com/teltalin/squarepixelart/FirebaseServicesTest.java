/*
 * Robolectric tests of the push message service and the token service. Each message test goes
 * through push, which sends a data payload, waits for the notification and checks its title, text
 * and content intent. The three message tests differ only in the img entry: none, one served by
 * TestServer, and one that nothing serves.
 */
package com.teltalin.squarepixelart;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.teltalin.squarepixelart.application.MyFirebaseInstanceIdService;
import com.teltalin.squarepixelart.application.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own freshly created
     * service.
     */
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    private List<Notification> push(String img) throws InterruptedException {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Title");
        data.put("msg", "Message");
        data.put("app", "market://details?id=example");
        if (img != null)
            data.put("img", img);
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification may be posted later on the main looper, after an image download, so
        // this waits up to 5 s for the first one.
        TestServer.settle(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Message", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification must open the link given in the data's app entry.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("market://details?id=example"), open.getData());
        return posted;
    }

    @Test
    public void messagePostsANotificationThatOpensTheApp() throws Exception {
        // Without img, no style is set, so no template name is stored.
        assertNull(push(null).get(0).extras.getString(Notification.EXTRA_TEMPLATE));
    }

    @Test
    public void messageWithImagePostsTheDownloadedBigPicture() throws Exception {
        TestServer server = new TestServer();
        // An 8x8 opaque red PNG at the path the img URL names, reached on localhost port 80.
        server.files.put("/push.png", TestServer.png(0xFFFF0000));
        try {
            Bitmap picture = push("http://localhost/push.png").get(0).extras.getParcelable(Notification.EXTRA_PICTURE);
            assertEquals(0xFFFF0000, picture.getPixel(0, 0));
        } finally {
            // Stopping in finally frees port 80 for later tests even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void imageThatCannotBeDownloadedStillPostsWithoutPicture() throws Exception {
        Notification notification = push("http://localhost/missing.png").get(0);
        // With nothing serving the file, the download fails, but the big picture style is still
        // applied without a bitmap.
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void tokenRefreshLogsTheToken() {
        Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get().onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        // getInstance returns one shared instance with a fixed token, so this is the same token
        // the service read.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("Refreshed token:::: " + token)));
    }
}
