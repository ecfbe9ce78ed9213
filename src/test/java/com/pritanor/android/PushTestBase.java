package com.pritanor.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.pritanor.android.notification.SMTFbMessagingService;
import com.pritanor.android.workmgr.SMTPushAmpWorker;
import com.syrira.apps.ShopTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/** Push SDK tests: the shop API stand-in also plays the push backend (ShopTestBase points SMT_BASE_URL_PUSHAMP at it). */
public abstract class PushTestBase extends ShopTestBase {
    protected NotificationManager notifications;

    @Before
    public void pointPushAtStandIn() throws Exception {
        // JobIntentService keeps each service's enqueuer, with the JobScheduler of the app it first saw, in a
        // static map; Robolectric builds a new app per test, so drop the enqueuers an earlier test left behind.
        java.lang.reflect.Field enqueuers = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
        // LocalBroadcastManager keeps the instance, bound to the first app's main thread handler, in a static field too
        java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A message payload: trid, type, title "Title trid", message "Body trid", and more members. */
    protected static String message(String trid, String type, String more) {
        return "{\"trid\":\"" + trid + "\",\"type\":\"" + type + "\",\"title\":\"Title " + trid + "\",\"message\":\"Body " + trid + "\"" + more + "}";
    }

    /** A UTC date as the payloads carry it (scheduledDate). */
    protected static String utc(long epochMs) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(epochMs));
    }

    /** Delivers a message as FCM does: a data message {smtSrc, smtPayload} to the SDK's messaging service. */
    protected void receive(String message) {
        SMTFbMessagingService service = Robolectric.buildService(SMTFbMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("shop@fcm.googleapis.com")
                .addData("smtSrc", "Smartech").addData("smtPayload", message).build());
    }

    protected List<Notification> shown() {
        return shadowOf(notifications).getAllNotifications();
    }

    protected Notification find(String title) {
        for (Notification n : shown()) if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) return n;
        return null;
    }

    /** The notification with this title, once posted (media is fetched off the main thread). */
    protected Notification shownTitled(String title) {
        assertTrue("notification \"" + title + "\" posted", waitFor(() -> find(title) != null));
        return find(title);
    }

    /** The events the SDK posted to the backend for a trid, in order. */
    protected List<JsonObject> events(String trid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : server.pushEvents()) if (e.has("trid") && trid.equals(e.get("trid").getAsString())) out.add(e);
        return out;
    }

    /** Waits for an event of a trid to reach the backend and returns it. */
    protected JsonObject awaitEvent(String trid, String name) {
        assertTrue(name + " of " + trid + " reached the backend; got " + server.pushEvents(), waitFor(() -> event(trid, name) != null));
        return event(trid, name);
    }

    private JsonObject event(String trid, String name) {
        for (JsonObject e : events(trid)) if (name.equals(e.get("eventName").getAsString())) return e;
        return null;
    }

    /** One run of the PushAmp poll, as WorkManager would start it. */
    protected ListenableWorker.Result pollPushAmp() {
        return new SMTPushAmpWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null)).doWork();
    }

    /** Sends a notification's PendingIntent as the system does on a tap, and runs what it starts. */
    protected static void tap(PendingIntent intent) throws Exception {
        intent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
