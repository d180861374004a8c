/*
 * Robolectric tests for the push library: device registration, storage of incoming messages and
 * the notifications they raise. The first test restarts a logged-in app and waits for a device id
 * and a pulled inbox message. It then delivers data messages straight to DMPushMessagingService
 * and checks the stored rows, the inbox badge count and the notifications, whose intents open
 * LogoActivity with the message as JSON. latest subscribes to a LiveData and waits for a non-null
 * value, deliver builds the service intent from key/value pairs, and stored finds a row by message
 * id. The second test covers a repeated message id replacing its row and member messages being
 * kept out of the device count.
 */
package com.cydelix.idelivery.store;

import static com.cydelix.idelivery.store.AppDriver.app;
import static com.cydelix.idelivery.store.AppDriver.nextOf;
import static com.cydelix.idelivery.store.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.Intent;

import com.cydelix.idelivery.store.logo.LogoActivity;
import com.cydelix.lib.dmpush.fcm.DMPushMessagingService;
import com.cydelix.lib.dmpush.manager.DMPushManager;
import com.cydelix.lib.dmpush.model.DMPushData;
import com.cydelix.lib.dmpush.storage.DMPushDatabaseManager;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The push library registers the device and takes in messages. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    /** The latest value of a Room LiveData query, observed as the app's screens do. */
    private static <T> T latest(String what, LiveData<T> data) {
        // A lambda may only capture effectively final locals, so the observed value is written
        // into a one-element array. A query that only ever emits null makes waitFor run until it
        // gives up.
        Object[] value = new Object[1];
        data.observeForever(v -> value[0] = v);
        waitFor(what, () -> value[0] != null);
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
    }

    /** The push service's host hands a data message to the app's messaging service. */
    private static void deliver(String... keyValues) {
        Intent intent = new Intent(app(), DMPushMessagingService.class);
        // Arguments alternate key then value, so they must come in pairs. Every extra is a string,
        // including ids and timestamps.
        for (int i = 0; i < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        // Runs the service's onCreate and then onStartCommand with flags 0 and start id 1, as if
        // the system had started it with this intent.
        Robolectric.buildService(DMPushMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void deviceRegistersAndAMessageIsStoredCountedAndOpensTheApp() {
        AppDriver.login();
        // The app is closed and started again: with the member's company known, the push library
        // registers the device, and coming to the foreground pulls the device inbox.
        AppDriver.closeAll();
        // After closeAll, running Application.onCreate again stands in for a fresh process start
        // before launch.
        app().onCreate();
        AppDriver.launch();
        // A device id of 0 means registration has not finished yet.
        waitFor("the device id from the push server", () -> DMPushManager.getInstance(app()).getDeviceId() != 0);
        waitFor("the server's inbox message", () -> stored(1) != null);
        assertEquals("Welcome to Harbor Foods", stored(1).getTitle());

        // The count is taken first, because the inbox may already hold messages from the server;
        // the assertions below check only the increase.
        int before = latest("the inbox count", DMPushDatabaseManager.getInstance(app()).getInboxBadge("", ""));
        deliver("message_id", "501", "push_type", "text", "body", "Store meeting at 5 pm",
                "push_content_text", "Please come to the back office.", "push_timestamp", "1700000000",
                "country", "", "account", "");

        LiveData<Integer> count = DMPushDatabaseManager.getInstance(app()).getInboxBadge("", "");
        // The message is counted in the device badge because it carries the same country and
        // account values that the badge query uses.
        waitFor("the count to rise", () -> latest("the inbox count", count) == before + 1);
        List<DMPushData> inbox = latest("the inbox", DMPushDatabaseManager.getInstance(app()).getInboxDevice());
        DMPushData stored = null;
        for (DMPushData data : inbox) {
            if (data.getMessageId() == 501) {
                stored = data;
            }
        }
        assertEquals("Please come to the back office.", stored.getContentText());
        // The timestamp string is stored as a long.
        assertEquals(1700000000L, stored.getTimestamp());

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The notification title is the app name, and its text is the message body, not
        // push_content_text.
        assertEquals(1, shown.size());
        assertEquals(app().getString(R.string.app_name), shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Store meeting at 5 pm", shadowOf(shown.get(0)).getContentText().toString());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(LogoActivity.class.getName(), tap.getComponent().getClassName());
        // The tap intent carries the whole message as Gson JSON under KEY_PUSH_DATA, so the id
        // survives the round trip.
        assertEquals(501, new Gson().fromJson(tap.getStringExtra("KEY_PUSH_DATA"), DMPushData.class).getMessageId());
        assertTrue(nextOfTap(shown.get(0)) instanceof LogoActivity);

        // A second message in the same second gets a notification of its own; each opens its own message.
        AppDriver.advance(10);
        // The timestamp is one second after message 501's, and two notifications must remain
        // afterwards, so the second did not replace the first.
        deliver("message_id", "502", "push_type", "text", "body", "Van is late", "push_timestamp", "1700000001",
                "country", "", "account", "");
        shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        for (Notification notification : shown) {
            Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
            int id = new Gson().fromJson(opens.getStringExtra("KEY_PUSH_DATA"), DMPushData.class).getMessageId();
            assertEquals(id == 501 ? "Store meeting at 5 pm" : "Van is late", shadowOf(notification).getContentText().toString());
        }
    }

    /** The stored row of a message, or null. */
    private static DMPushData stored(int messageId) {
        // A new observer is registered on each call, so the row is read from the latest query
        // result.
        for (DMPushData data : latest("the inbox", DMPushDatabaseManager.getInstance(app()).getInboxDevice())) {
            if (data.getMessageId() == messageId) {
                return data;
            }
        }
        return null;
    }

    @Test
    public void aRepeatedMessageIdReplacesItsRowAndMemberMessagesStayOutOfTheDeviceCount() {
        AppDriver.launch();
        LiveData<Integer> count = DMPushDatabaseManager.getInstance(app()).getInboxBadge("", "");
        int before = latest("the inbox count", count);
        deliver("message_id", "601", "push_type", "web", "body", "Menu changes", "push_timestamp", "1700000100",
                "push_content_url_parameter", "[{\"parameter_key\":\"store\",\"parameter_value\":\"11\"}]");
        waitFor("the first copy", () -> latest("the inbox count", count) == before + 1);
        assertEquals("11", stored(601).getContentUrlParameter().get(0).parameterValue);

        // The same id arrives again without URL parameters; the assertions below show the whole
        // row was replaced, because the old parameters become null.
        deliver("message_id", "601", "push_type", "web", "body", "Menu changes (updated)", "push_timestamp", "1700000200");
        deliver("message_id", "602", "push_type", "text", "body", "Your shift", "push_timestamp", "1700000300",
                "country", "886", "account", "manager");
        // The message was sent with country 886, and it is found through the member query with
        // "+886".
        waitFor("the member message", () -> !latest("the member inbox",
                DMPushDatabaseManager.getInstance(app()).getInboxMember("+886", "manager")).isEmpty());
        // The count rose only once, so replacing message 601 adds nothing and member message 602
        // is not counted in the device badge.
        assertEquals(before + 1, (int) latest("the inbox count", count));
        assertEquals("Menu changes (updated)", stored(601).getTitle());
        assertEquals(1700000200L, stored(601).getTimestamp());
        assertNull(stored(601).getContentUrlParameter());

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent last = null;
        // If several notifications have this text, the last one in the list is checked.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (shadowOf(notification).getContentText().toString().equals("Your shift")) {
                last = shadowOf(notification.contentIntent).getSavedIntent();
            }
        }
        assertEquals(602, new Gson().fromJson(last.getStringExtra("KEY_PUSH_DATA"), DMPushData.class).getMessageId());
        // The extra marks that the tap should open the member inbox, not the device inbox.
        assertTrue(last.getBooleanExtra("KEY_IS_ACCOUNT_INBOX", false));
    }

    /** Taps the notification: its intent opens the activity the manifest names for pushes. */
    private static LogoActivity nextOfTap(Notification notification) {
        // PendingIntent.send throws a checked CanceledException, so it is wrapped in an
        // AssertionError and the test fails with that cause.
        try {
            notification.contentIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return nextOf(LogoActivity.class);
    }
}
