/*
 * Feeds hand-built push messages to the messaging service and inspects each notification it posts,
 * checking the title and text shown and which screen a tap opens. Three message shapes are
 * covered: notification keys plus data, notification keys alone, and data keys alone.
 */
package com.edu.weblink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Arguments are key, value pairs stored as strings, so an odd count throws when the missing
     * value is read. The list comes from the notification manager, so it can include posts from
     * earlier calls in the same test.
     */
    private List<Notification> receive(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(bundle));
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
    }

    /**
     * Reads the intent saved in the notification's pending intent, which is what a tap would
     * launch.
     */
    private static Intent opened(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void dataMessageWithNotificationOpensSplashWithBody() {
        // Alongside the gcm.n. keys an extra data key is sent, so the notification keeps its own
        // title and passes the body to the splash screen as msg.
        List<Notification> posted = receive("gcm.n.e", "1", "gcm.n.title", "Exams",
                "gcm.n.body", "Results are out", "time", "10:00");
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Exams", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Results are out", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(SplashActivity.class.getName(), opened(notification).getComponent().getClassName());
        assertEquals("Results are out", opened(notification).getStringExtra("msg"));
    }

    @Test
    public void notificationOnlyMessageOpensHome() {
        List<Notification> posted = receive("gcm.n.e", "1", "gcm.n.title", "Exams", "gcm.n.body", "No school today");
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // With no data keys the app's own title replaces Exams, and a tap goes straight to Home.
        assertEquals("School Portal", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("No school today", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(HomeActivity.class.getName(), opened(notification).getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessageOpensItsPageAfterSplash() {
        // An earlier message is received first, so finding one notification that opens exams.htm
        // rather than old.htm shows the later post took its place.
        receive("title", "Notice", "body", "Old notice", "rurl", "old.htm");
        List<Notification> posted = receive("title", "Exams", "body", "Timetable is out", "rurl", "exams.htm");
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Exams", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Timetable is out", notification.extras.getString(Notification.EXTRA_TEXT));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, opened(notification)).setup().get();
        // Splash waits three seconds before starting the page, so the looper is advanced that far.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("https://school-portal.example/exams.htm",
                shadowOf(splash).getNextStartedActivity().getStringExtra("url"));
    }
}
