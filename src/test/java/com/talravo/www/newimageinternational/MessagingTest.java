/*
 * Sends messaging intents to MyFirebaseMessagingService, then checks the notifications it posts
 * and the ShowMessageActivity those notifications open. The topic in "from" decides the
 * notification id and colour: Business gets id 2 and light blue, Health gets id 1 and green, and
 * any other topic gets DEFAULT_NOTIFICATION_ID and dark blue. The message screen takes its heading
 * from notificationID and its text, link label and url from the extras, and a new intent updates a
 * screen that is already open. The last test checks that the instance-id service creates a token
 * when none is stored.
 */
package com.talravo.www.newimageinternational;

import static com.talravo.www.newimageinternational.HomeTest.assertOpensPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Only the topic and the message text vary between tests. Title, link label and url are always
     * the same.
     */
    private Notification receive(String from) {
        return receive(from, "Keep going");
    }

    private Notification receive(String from, String text) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", from)
                .putExtra("messageTitle", "Title")
                .putExtra("messageText", text)
                .putExtra("urlText", "Read on")
                .putExtra("url", "https://portal.example/thought");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        // Returns the first notification the manager holds. When two messages of one topic are
        // posted, the second must have replaced the first under the same id for this to return it.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
    }

    private ShowMessageActivity show(Intent intent) {
        return Robolectric.buildActivity(ShowMessageActivity.class, intent).setup().get();
    }

    private static String text(ShowMessageActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void businessMessageIsNotifiedAndTappingItShowsTheMessage() {
        Notification notification = receive("/topics/Indonesian_Business_Bahasa");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Business messages are posted under notification id 2 and coloured light blue.
        assertNotNull(shadowOf(manager).getNotification(2));
        assertEquals(app.getColor(R.color.colorLightBlue), notification.color);
        assertEquals("Title", shadowOf(notification).getContentTitle().toString());

        // getSavedIntent returns the intent wrapped in the notification's PendingIntent. That
        // intent then starts the message screen, just as a tap would.
        ShowMessageActivity activity = show(shadowOf(notification.contentIntent).getSavedIntent());
        assertEquals(app.getString(R.string.todaysbusinessthought), text(activity, R.id.textHeading));
        assertEquals("Keep going", text(activity, R.id.textMessage));
        assertEquals("Read on", text(activity, R.id.btnNotificationUrl));
        activity.findViewById(R.id.btnNotificationUrl).performClick();
        assertOpensPage(shadowOf(activity).getNextStartedActivity(), "https://portal.example/thought");
    }

    @Test
    public void aNewerMessageOfTheTopicIsShownWhenTappedOrWhileTheScreenIsOpen() {
        receive("/topics/Indonesian_Business_Bahasa", "First");
        Notification second = receive("/topics/Indonesian_Business_Bahasa", "Second");
        Intent tapped = shadowOf(second.contentIntent).getSavedIntent();
        // The notification now carries the second text, which shows the later message replaced the
        // earlier one under the same id.
        assertEquals("Second", tapped.getStringExtra("messageText"));

        ActivityController<ShowMessageActivity> screen = Robolectric.buildActivity(ShowMessageActivity.class,
                new Intent(app, ShowMessageActivity.class).putExtra("messageText", "First")).setup();
        // Delivering the tapped intent to an open screen must replace its heading and text with
        // those of the new message.
        screen.newIntent(tapped);
        assertEquals(app.getString(R.string.todaysbusinessthought), text(screen.get(), R.id.textHeading));
        assertEquals("Second", text(screen.get(), R.id.textMessage));
    }

    @Test
    public void healthAndOtherTopicsGetTheirOwnIdAndColour() {
        Notification health = receive("/topics/Indonesian_Health_Bahasa");
        assertEquals(app.getColor(R.color.colorGreen), health.color);
        // The health id travels to the message screen in the notificationID extra as 1.
        assertEquals(1, shadowOf(health.contentIntent).getSavedIntent().getIntExtra("notificationID", -1));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling everything first means get(0) in receive returns the new notification rather
        // than the health one.
        manager.cancelAll();
        Notification other = receive("/topics/other");
        assertEquals(app.getColor(R.color.colorDarkBlue), other.color);
        // Topics other than the two Indonesian ones are posted under DEFAULT_NOTIFICATION_ID.
        assertNotNull(shadowOf(manager).getNotification(MyFirebaseMessagingService.DEFAULT_NOTIFICATION_ID));
    }

    @Test
    public void messageHeadingFollowsTheIdAndTheLinkNeedsAUrl() {
        // The heading follows notificationID: 1 gives the health heading, and a missing id gives
        // the generic thought heading. Without a url the link button is GONE. With a url but no
        // urlText, the button reads learnMore.
        Intent intent = new Intent(app, ShowMessageActivity.class).putExtra("notificationID", 1).putExtra("messageText", "Drink water");
        ShowMessageActivity activity = show(intent);
        assertEquals(app.getString(R.string.todayshealththought), text(activity, R.id.textHeading));
        assertEquals(View.GONE, activity.findViewById(R.id.btnNotificationUrl).getVisibility());

        activity = show(new Intent(app, ShowMessageActivity.class).putExtra("url", "https://portal.example/x"));
        assertEquals(app.getString(R.string.thought), text(activity, R.id.textHeading));
        assertEquals(app.getString(R.string.learnMore), text(activity, R.id.btnNotificationUrl));
    }

    @Test
    public void tokenRefreshMakesATokenWhenThereIsNone() {
        FirebaseInstanceId.getInstance().b.b("*", "*", null);
        assertNull(FirebaseInstanceId.getInstance().b());
        // Starting the service with the INSTANCE_ID_EVENT action must leave a value where the
        // lookup returned null before.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        assertNotNull(FirebaseInstanceId.getInstance().b().a);
    }
}
