/*
 * Receives Firebase messages and, while MainActivity is not resumed, posts a system notification
 * built from the "MSG" and "notification_id" entries of the data payload. Tapping the notification
 * opens SplashActivity in a fresh task with an "actionstring"-prefixed action. SplashActivity uses
 * that action to recognise the tap and forward the notification id to MainActivity. Token
 * refreshes are delegated to MyFirebaseInstanceIDService. On Android O and later each message
 * creates its own notification channel, while older versions build the notification without one.
 */
package co.ralnotra.th.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.activity.SplashActivity;
import co.ralnotra.th.item.Notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mobile.app.mcdelivery.R;

import app.util.ScreenUtils;

import java.util.Random;

public class MyFirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    /**
     * The served library hands a new token here, not to MyFirebaseInstanceIDService: start that
     * service, whose onTokenRefresh saves and registers it.
     */
    @Override
    public void onNewToken(String token) {
        startService(new Intent(this, MyFirebaseInstanceIDService.class));
    }

    /**
     * Called when a message is received; shows a notification while the app is not in the foreground.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            String payloadLog = "Message data payload: " + remoteMessage.getData();
            Log.i("MyFirebaseMsgService", payloadLog);
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            String bodyLog = "Message Notification Body: " + remoteMessage.getNotification().getBody();
            Log.i("MyFirebaseMsgService", bodyLog);
            String message = remoteMessage.getNotification().getBody();
        }

        // When MainActivity is resumed nothing is posted, and the payloads are only logged above.
        if (!MainActivity.isResumed && remoteMessage.getData() != null) {
            Notification notification = new Notification();
            notification.set_id(remoteMessage.getData().get("notification_id"));
            notification.setShort_description(remoteMessage.getData().get("MSG"));
            Random random = new Random();
            // One random value serves as both the id passed to notify and the channel id suffix.
            // Separate messages therefore show as separate notifications instead of replacing each
            // other, unless two draws collide.
            int m = random.nextInt(Integer.MAX_VALUE);
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // SplashActivity recognises notification taps by this action prefix
            intent.setAction("actionstring" + System.currentTimeMillis());
            // This call replaces all flags set so far. NEW_TASK with CLEAR_TASK makes a tap on the
            // notification start a new task rooted at SplashActivity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            // Carries the data payload's id through the tap, and SplashActivity passes it on to
            // MainActivity.
            intent.putExtra("notification_id", notification.get_id());

            // From Android O a notification must belong to a channel, so this branch registers one
            // named after the app, with IMPORTANCE_HIGH, before building.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                String NOTIFICATION_CHANNEL_ID = ScreenUtils.getAppName(this) + "-" + m;
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, ScreenUtils.getAppName(this), NotificationManager.IMPORTANCE_HIGH);
                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                notificationManager.createNotificationChannel(notificationChannel);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round);
                notificationBuilder.setContentTitle(getResources().getString(R.string.app_title));
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setSound(alarmSound);
                notificationBuilder.setContentText(notification.getShort_description());
                // Decoding the launcher icon is wrapped, so a failure drops only the large icon
                // and still posts the notification.
                try {
                    Bitmap discountPhotoBitmap = BitmapFactory.decodeResource(getResources(),
                            R.mipmap.ic_launcher_round);
                    notificationBuilder.setLargeIcon(discountPhotoBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(intent);
                // PendingIntents are matched by action, data and component but not by extras, and
                // every request code here is 0. The timestamped action therefore keeps
                // FLAG_UPDATE_CURRENT from overwriting the notification id held by an earlier
                // notification's intent.
                PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationBuilder.setContentIntent(resultPendingIntent);

                notificationManager.notify(m, notificationBuilder.build());

            } else {
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // Before O the channel id is ignored, so null is passed. BigTextStyle lets the
                // full message show when the notification is expanded.
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, (String) null);
                notificationBuilder.setContentTitle(getResources().getString(R.string.app_title));
                notificationBuilder.setContentText(notification.getShort_description());
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setSound(defaultSoundUri);
                notificationBuilder.setContentIntent(pendingIntent);

                NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
                notificationStyle.bigText(notification.getShort_description());
                notificationBuilder.setStyle(notificationStyle);

                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round);
                try {
                    Bitmap discountPhotoBitmap = BitmapFactory.decodeResource(getResources(),
                            R.mipmap.ic_launcher_round);
                    notificationBuilder.setLargeIcon(discountPhotoBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(m, notificationBuilder.build());
            }
        }
    }

}
