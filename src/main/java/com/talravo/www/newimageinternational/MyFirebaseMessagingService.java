/*
 * Turns each incoming push message into a notification. The sender topic is compared with the
 * region's business and health topics to pick an accent color and a notification id. That id both
 * replaces any earlier notification from the same topic and keys its PendingIntent. Tapping the
 * notification opens ShowMessageActivity with the message text, the id, the link text and the
 * link.
 */
package com.talravo.www.newimageinternational;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import c.c.b.d.b_2;

import app.region.AppConfig;
import app.region.RegionHelper;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * This id is used for any sender that matches neither configured topic, so all such messages
     * share one slot and replace each other.
     */
    public static final int DEFAULT_NOTIFICATION_ID = 0;

    @Override
    public void e(b_2 message) {

        String title = message.a().get("messageTitle");
        String notificationContent = message.a().get("messageText");
        String urlText = message.a().get("urlText");
        String url = message.a().get("url");
        String from = message.b.getString("from");
        int notificationID;
        int colorID;

        Log.d("NOTIF_FCM Service", "From: " + message.b.getString("from"));
        Log.d("NOTIF_FCM Service", "Notification Message Body: " + notificationContent);
        Log.d("NOTIF_FCM Service", "Topic: " + from);
        Log.d("NOTIF_FCM Service", "URL Text: " + urlText);
        Log.d("NOTIF_FCM Service", "URL: " + url);

        AppConfig config = RegionHelper.createRegionConfig(getApplicationContext());
        // from is used with equals directly, so it must be non-null. For example, if the business
        // topic is news, a message from /topics/news gets light blue and id 2.
        if (from.equals("/topics/" + config.getBusinessTopic())) {
            Log.d("NOTIF_FCM Service", "colorLightBlue");
            colorID = R.color.colorLightBlue;
            notificationID = 2;
        } else if (from.equals("/topics/" + config.getHealthTopic())) {
            colorID = R.color.colorGreen;
            Log.d("NOTIF_FCM Service", "colorGreen");
            notificationID = 1;
        } else {
            Log.d("NOTIF_FCM Service", "dark blue because /topics/" + config.getHealthTopic());
            colorID = R.color.colorDarkBlue;
            notificationID = DEFAULT_NOTIFICATION_ID;
        }

        Intent intent = new Intent(this, ShowMessageActivity.class);
        // If ShowMessageActivity is already in the task, the activities above it are cleared so it
        // comes to the front instead of a new copy stacking on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("messageText", notificationContent);
        intent.putExtra("notificationID", notificationID);
        intent.putExtra("urlText", urlText);
        intent.putExtra("url", url);
        // Using notificationID as the request code keeps each topic's PendingIntent separate.
        // FLAG_ONE_SHOT lets it fire only once; FLAG_UPDATE_CURRENT gives an unopened one of the
        // same topic this message's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationID, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // colorID is a resource id, so it is resolved to a color value before setColor. setGroup
        // uses the sender topic so that messages from one topic bundle together, and none of them
        // is marked as the group summary.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.notification_icon)
                .setColor(ContextCompat.getColor(this, colorID))
                .setContentTitle(title)
                .setContentText(notificationContent)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setGroup(from)
                .setGroupSummary(false);

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationID /*ID of notification*/, notificationBuilder.build());
    }
}
