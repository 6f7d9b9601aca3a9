/*
 * Builds and posts a status bar notification for a PushMessage. show ensures the push channel
 * exists on Android O and later, derives a notification id from the message id, and puts the jump
 * scheme and both ids on the caller's intent. It then wraps the intent in a broadcast
 * PendingIntent and posts the notification. When that intent targets StatusBarClickReceiver, a tap
 * becomes an ACTION_VIEW of the scheme with the same extras. A priority set through setPriority
 * applies to later show calls.
 */
package com.yixia.module.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import push.message.PushMessage;

/**
 * Posts a pushed message in the status bar; a tap goes to StatusBarClickReceiver, which opens the
 * message's jump URL.
 */
public class StatusBarNotificationUtil {
    private static final String CHANNEL_ID = "push";

    public enum PriorityEnum {
        /**
         * This is the only value; without setPriority the default priority is used.
         */
        MIN(NotificationCompat.PRIORITY_MIN);

        final int value;

        PriorityEnum(int value) {
            this.value = value;
        }
    }

    private final Context context;
    private int priority = NotificationCompat.PRIORITY_DEFAULT;

    public StatusBarNotificationUtil(Context context) {
        // Keeps only the application context, so this object never holds the caller's activity.
        this.context = context.getApplicationContext();
    }

    public void setPriority(PriorityEnum priority) {
        this.priority = priority.value;
    }

    /**
     * The intent gets the jump URL as its data and the message and task ids as extras, as the
     * click path of PushView.showMsg passes them; the image is not fetched.
     */
    public void show(String title, String content, String imageUrl, int iconRes, Intent intent, PushMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates its name, so repeating this on
            // every show adds no channels.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The same message id hashes to the same id, so a repeated message replaces its earlier
        // notification. With no message id, the current time in milliseconds cast to int serves as
        // the id.
        int id = message.getMsgId() != null ? message.getMsgId().hashCode() : (int) System.currentTimeMillis();
        // Requires message.getExtras() to be non-null, and Uri.parse throws on a null scheme.
        intent.setData(Uri.parse(message.getExtras().scheme));
        intent.putExtra("msgId", message.getMsgId());
        intent.putExtra("taskId", message.getTaskId());
        // The notification id is also the request code, giving each message its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras when an id repeats, and Android 12 and later
        // require a mutability flag such as FLAG_IMMUTABLE.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setContentTitle(title)
                .setContentText(content)
                .setPriority(priority)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build();
        manager.notify(id, notification);
    }

    public static class StatusBarClickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The Uri set in show becomes the data of the view intent, so the activity that
            // handles that scheme opens.
            Intent open = new Intent(Intent.ACTION_VIEW, intent.getData());
            open.putExtra("msgId", intent.getStringExtra("msgId"));
            open.putExtra("taskId", intent.getStringExtra("taskId"));
            // NEW_TASK is required to start an activity from a receiver's context.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(open);
        }
    }
}
