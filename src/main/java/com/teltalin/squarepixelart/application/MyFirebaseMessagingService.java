/*
 * Turns Firebase data messages into system notifications. onMessageReceived reads the keys app,
 * img, title and msg, and stores app in the shared field path. If img is present, an AsyncTask
 * downloads the image off the main thread and then posts a big-picture notification. Otherwise a
 * text notification is posted at once. Both notifications open path through an ACTION_VIEW intent.
 * The task reads path when it finishes, not when it starts.
 */
package com.teltalin.squarepixelart.application;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.teltalin.squarepixelart.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import static android.content.ContentValues.TAG;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Value of the data key "app" from the latest message, parsed as the tap-target URI by both
     * notification builders.
     */
    private String path;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> map = remoteMessage.getData();
        Log.e(TAG, "DATA:::: " + map.toString());
        Log.e(TAG, "DATA.APP:::: " + map.get("app"));
        Log.e(TAG, "DATA.IMG:::: " + map.get("img"));
        // Set before branching so that both notification paths see it.
        path = map.get("app");
        // Only whether the key exists matters. An empty img still takes the download path, where
        // new URL fails, and the task then posts with a null bitmap.
        if (map.get("img") != null)
            new generatePictureStyleNotification(this, map.get("title"), map.get("msg"), map.get("img")).execute();
        else
            sendNotification(map.get("title"), map.get("msg"));
    }

    private void sendNotification(String messageTitle, String messageBody) {

        Random rand = new Random();
        // nextInt(8999) gives 0 to 8998, so the id falls in 1000 to 9998. The id serves as both
        // the PendingIntent request code and the notification id, so a new alert normally sits
        // beside earlier ones instead of replacing them.
        int pushId = rand.nextInt(9999 - 1000) + 1000;

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        // FLAG_ONE_SHOT lets this intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, pushId, i, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder notificationBuilder = new Notification.Builder(this).
                setSmallIcon(R.mipmap.ic_launcher).
                setContentTitle(messageTitle).
                setAutoCancel(false).
                setOngoing(true).
                setSound(defaultSoundUri).
                setContentText(messageBody).
                setTicker(messageBody).
                setPriority(Notification.PRIORITY_MAX).
                setContentIntent(pendingIntent);
        Notification notification1 = notificationBuilder.build();
        // Setting the flag after build turns auto-cancel on despite setAutoCancel(false), so a tap
        // dismisses the notification. setOngoing(true) still stops it from being swiped away.
        notification1.flags |= Notification.FLAG_AUTO_CANCEL;

        notificationManager.notify(pushId, notification1);
    }

    /**
     * Non-static inner class, so it reads the outer path field. It is executed with no arguments,
     * and params goes unread.
     */
    public class generatePictureStyleNotification extends AsyncTask<String, Void, Bitmap> {

        private Context mContext;
        private String title, message, imageUrl;

        public generatePictureStyleNotification(Context context, String title, String message, String imageUrl) {
            super();
            this.mContext = context;
            this.title = title;
            this.message = message;
            this.imageUrl = imageUrl;
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            try {
                // Any MalformedURLException or IOException is caught below, and the method falls
                // through to return null.
                URL url = new URL(this.imageUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                // decodeStream returns null when the bytes are not a decodable image.
                return BitmapFactory.decodeStream(connection.getInputStream());

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * BigPictureStyle exists from API 16 on, and the annotation scopes lint's API check to
         * that level.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the main thread after the download, whether or not it produced a bitmap.
            super.onPostExecute(result);

            Random rand = new Random();
            int pushId = rand.nextInt(9999 - 1000) + 1000;

            // path is read at this point, so it reflects the most recent message received, not
            // necessarily this one.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, pushId, i, PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder notificationBuilder = new Notification.Builder(mContext).
                    setSmallIcon(R.mipmap.ic_launcher).
                    setContentTitle(title).
                    setAutoCancel(false).
                    setOngoing(true).
                    setSound(defaultSoundUri).
                    setContentText(message).
                    setLargeIcon(result).
                    setStyle(new Notification.BigPictureStyle().bigPicture(result)).
                    setContentIntent(pendingIntent);

            Notification notification1 = notificationBuilder.build();
            notification1.flags |= Notification.FLAG_AUTO_CANCEL;

            notificationManager.notify(pushId, notification1);
        }
    }
}
