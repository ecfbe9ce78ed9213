package com.pritanor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.pritanor.android.db.DataBaseService;
import com.pritanor.android.db.NotificationRepository;
import com.pritanor.android.inbox.SMTInboxActivity;
import com.pritanor.android.inbox.views.adapter.SMTInboxNotificationAdapter;
import com.pritanor.android.notification.NotificationDataParser;
import com.pritanor.android.notification.SMTFbMessagingService;
import com.pritanor.android.notification.SMTScheduleNotification;
import com.pritanor.android.notification.models.SMTNotificationData;
import com.pritanor.android.notification.services.SMTAlarmService;
import com.pritanor.android.preference.GuidPreferenceHelper;
import com.syrira.apps.modules.splash.SplashActivity;
import com.syrira.apps.data.models.v2.NotificationModel;
import com.pritanor.android.workmgr.SMTPushAmpWorker;
import com.pritanor.android.workmgr.SMTScheduledPNWorker;
import com.pritanor.android.workmgr.SMTWorkScheduler;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

/** The push SDK's jobs, each from its entry point as the app joins it, against the backend stand-in. */
public class PushJobsTest extends PushTestBase {

    /** Graphics as in the start command: the picture is decoded for real (the stand-in's has a white dot in its middle). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void richFcmMessageIsPostedWithItsParts() {
        receive(message("r1", "image", ",\"subtitle\":\"Promo\",\"image\":\"" + server.baseUrl() + "img/pn-r1.png\",\"actionButton\":["
                + "{\"actionName\":\"Buy\",\"actionDeeplink\":\"syrira://cart\"},{\"actionName\":\"Later\",\"actionDeeplink\":\"syrira://wishlist\"}]"));
        Notification n = shownTitled("Title r1");
        assertEquals("Body r1", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals("Promo", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_SUB_TEXT)));
        Bitmap picture = n.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertNotNull("picture fetched from the stand-in and decoded", picture);
        assertEquals(Color.WHITE, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        assertEquals(2, n.actions.length);
        assertEquals("Buy", n.actions[0].title.toString());
        assertEquals("Later", n.actions[1].title.toString());
        assertEquals(1, awaitEvent("r1", "pn_delivered").get("source").getAsInt());
        for (int open = 1; open <= 2; open++) {   // the inbox shows the picture at each opening, not only the first
            SMTInboxActivity inbox = Robolectric.buildActivity(SMTInboxActivity.class).setup().get();
            RecyclerView list = inbox.findViewById(R.id.notifications_list);
            lay(list);
            android.widget.ImageView image = rowOf(list, "r1").findViewById(R.id.iv_image_view);
            assertTrue("picture in the inbox, opening " + open, waitFor(() -> {
                Bitmap b = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
                return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == Color.WHITE;
            }));
            inbox.finish();
        }
    }

    @Test
    public void audioMessagePlaysInAMediaPlaybackService() throws Exception {
        receive(message("a1", "audio", ",\"image\":\"" + server.baseUrl() + "img/pn-a1.png\""));
        Notification n = shownTitled("Title a1");
        android.view.ViewGroup shade = new android.widget.FrameLayout(app);
        View content = Notification.Builder.recoverBuilder(app, n).createBigContentView().apply(app, shade);
        shadowOf(app).clearStartedServices();
        content.findViewById(com.syrira.apps.R.id.audio_icon_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the play tap starts the music service", started);
        android.content.pm.ServiceInfo service = app.getPackageManager().getServiceInfo(started.getComponent(), 0);
        // from Android 14 on, a service that calls startForeground without a declared type stops the app
        assertEquals(android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, service.getForegroundServiceType());
    }

    /** A message FCM broadcasts to the app is handed to the SDK's messaging service (firebase-iid's receiver). */
    @Test
    public void fcmBroadcastReachesTheMessagingService() {
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName()).putExtra("from", "shop@fcm.googleapis.com"));
        shadowOf(Looper.getMainLooper()).idle();
        boolean handed = false;
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            android.content.pm.ResolveInfo service = app.getPackageManager().resolveService(started, 0);   // Play services' own ones aren't here
            handed |= service != null && SMTFbMessagingService.class.getName().equals(service.serviceInfo.name);
        }
        assertTrue(handed);
    }

    @Test
    public void newFcmTokenIsRegisteredWithTheBackend() {
        Robolectric.buildService(SMTFbMessagingService.class).create().get().onNewToken("fcm-token-1");
        String guid = GuidPreferenceHelper.getInstance(app, null).getGuid();
        assertTrue("token stored for " + guid, waitFor(() -> "fcm-token-1".equals(server.pushToken(guid))));
    }

    @Test
    public void actionButtonOpensItsDeepLinkAndReportsTheClick() throws Exception {
        receive(message("b1", "simple", ",\"deeplink\":\"syrira://product/42\",\"smtAttributes\":{\"campaign\":\"midyear\"},"
                + "\"actionButton\":[{\"actionName\":\"Open product\",\"actionDeeplink\":\"syrira://pdp/1005\"}]"));
        tap(shownTitled("Title b1").actions[0].actionIntent);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the button opens an activity", opened);
        assertEquals("syrira://pdp/1005", String.valueOf(opened.getData()));
        assertTrue("the click clears the notification", shown().isEmpty());
        JsonObject click = awaitEvent("b1", "pn_clicked");
        assertEquals("syrira://pdp/1005", click.get("deeplink").getAsString());
        assertEquals("midyear", click.getAsJsonObject("attributes").get("campaign").getAsString());
    }

    @Test
    public void gifThatCannotPlayIsAPlainMessageThatOpensItsLink() throws Exception {
        receive(message("g1", "gif", ",\"deeplink\":\"syrira://pdp/1005\",\"image\":\"" + server.baseUrl() + "img/pn-g1.gif\""));
        tap(shownTitled("Title g1").contentIntent);   // the stand-in's picture is no GIF
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap opens the message's link", opened);
        assertEquals("syrira://pdp/1005", String.valueOf(opened.getData()));
        assertTrue("the tap clears the notification", shown().isEmpty());
    }

    @Test
    public void linkTheAppHasNoPageForReachesItsStart() throws Exception {
        receive(message("w1", "simple", ",\"deeplink\":\"https://partner.example.org/promo\""));
        tap(shownTitled("Title w1").contentIntent);
        Intent opened = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(SplashActivity.class, opened).setup();
        List<NotificationModel> stored = Realm.getDefaultInstance().where(NotificationModel.class).findAll();
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getBannerActionModel(), stored.get(0).getBannerActionModel().contains("https://partner.example.org/promo"));
    }

    @Test
    public void scheduledMessageIsShownWhenItsAlarmFires() throws Exception {
        long at = (System.currentTimeMillis() / 1000 + 5) * 1000;
        String payload = message("s1", "simple", ",\"scheduledDate\":\"" + utc(at) + "\"");
        PendingIntent alarm = scheduled(payload, at);
        tap(alarm);
        shownTitled("Title s1");
        assertEquals(1, awaitEvent("s1", "pn_delivered").get("isScheduledPN").getAsInt());
        assertEquals("the inbox dates it at its time, not at its arrival", at,
                NotificationRepository.forContext(new WeakReference<>(app)).getNotification("s1").mPublishedTimeStamp);
    }

    @Test
    public void scheduledAudioWhoseFileFailedToLoadOffersNoPlay() throws Exception {
        long at = (System.currentTimeMillis() / 1000 + 5) * 1000;
        tap(scheduled(message("s4", "audio", ",\"scheduledDate\":\"" + utc(at) + "\",\"image\":\"" + server.baseUrl() + "img/missing.mp3\""), at));
        Notification n = shownTitled("Title s4");
        View content = Notification.Builder.recoverBuilder(app, n).createBigContentView().apply(app, new android.widget.FrameLayout(app));
        assertTrue("as an unscheduled message without its file: nothing to play",
                content.findViewById(com.syrira.apps.R.id.audio_icon_play).getVisibility() != View.VISIBLE);
    }

    @Test
    public void scheduledMessageArrivingAgainOnceDueIsShownOnce() throws Exception {
        long at = (System.currentTimeMillis() / 1000 + 5) * 1000;
        String payload = message("s2", "simple", ",\"scheduledDate\":\"" + utc(at) + "\"");
        PendingIntent alarm = scheduled(payload, at);
        receive(payload);   // the backend sends it again once due
        shownTitled("Title s2");
        notifications.cancelAll();
        tap(alarm);   // then its alarm fires
        alarmWorkDone();
        Thread.sleep(300);   // a second delivery event would follow at once
        assertNull("not shown again", find("Title s2"));
        assertEquals(1, events("s2").stream().filter(e -> "pn_delivered".equals(e.get("eventName").getAsString())).count());
    }

    @Test
    public void scheduledMessageThatExpiredBeforeItsTimeStaysOutOfTheInbox() throws Exception {
        long at = (System.currentTimeMillis() / 1000 + 7) * 1000;
        tap(scheduled(message("s3", "simple", ",\"scheduledDate\":\"" + utc(at) + "\",\"expiry\":" + (at / 1000 - 2)), at));
        alarmWorkDone();
        assertNull(find("Title s3"));
        assertTrue(NotificationRepository.forContext(new WeakReference<>(app)).getNotifications(NotificationRepository.TYPE_INBOX).isEmpty());
    }

    private void alarmWorkDone() {
        WorkManager work = WorkManager.getInstance(app);
        assertTrue(waitFor(() -> {
            try {
                return work.getWorkInfosByTag(SMTScheduledPNWorker.class.getName()).get().stream().allMatch(w -> w.getState().isFinished());
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** Receives a message due at [at] and returns its alarm, which the SDK's alarm work sets, once the message is due. */
    private PendingIntent scheduled(String payload, long at) throws Exception {
        receive(payload);
        assertTrue("nothing shown before its time", shown().isEmpty());
        assertNotNull("alarm work queued", shadowOf(app.getSystemService(JobScheduler.class)).getPendingJob(SMTAlarmService.Companion.getJobId()));
        // Robolectric's JobScheduler keeps no work items: run the queued work as the job would
        SMTNotificationData data = new NotificationDataParser().parse(payload, 1);
        Intent work = new Intent().putExtra(SMTScheduleNotification.PUT_EXTRA_NOTIF_DATA, data)
                .putExtra(SMTScheduleNotification.PUT_EXTRA_PAYLOAD, data.mPayload);
        Method onHandleWork = SMTAlarmService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(Robolectric.setupService(SMTAlarmService.class), work);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(at, alarm.getTriggerAtMs());
        awaitEvent(data.mTrid, "pn_scheduled");
        Thread.sleep(Math.max(0, at - System.currentTimeMillis() + 100));
        return alarm.operation;
    }

    @Test
    public void pushAmpPollPostsWhatTheBackendHolds() throws Exception {
        server.pushNotification(message("p1", "simple", ""));
        server.pushNotification(message("p2", "simple", ",\"scheduledDate\":\"" + utc(System.currentTimeMillis() + 3_600_000) + "\""));
        assertEquals(ListenableWorker.Result.success(), pollPushAmp());
        assertTrue(server.lastRequestTo("app/v1/pushamp").query.contains("guid=" + GuidPreferenceHelper.getInstance(app, null).getGuid()));
        shownTitled("Title p1");
        assertEquals(3, awaitEvent("p1", "pn_delivered").get("source").getAsInt());
        assertNull("the later one waits", find("Title p2"));
        org.json.JSONObject record = DataBaseService.getInstance(new WeakReference<>(app)).getRecord("p2");
        assertNotNull("the later one is stored", record);
        assertEquals(DataBaseService.SCHEDULE_PENDING, record.optString(DataBaseService.FIELD_SCHEDULE_STATUS));

        tap(shownTitled("Flash Sale dimulai").contentIntent);   // the backend's own message opens the app at its product
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("syrira://pdp/1003", opened.getDataString());
        assertEquals(SplashActivity.class.getName(), opened.resolveActivity(app.getPackageManager()).getClassName());
    }

    @Test
    public void inboxListsOpensAndSwipesAwayMessages() throws Exception {
        receive(message("c1", "carouselPortrait", ",\"carousel\":[{\"imgUrl\":\"" + server.baseUrl() + "img/c1a.png\",\"imgTitle\":\"Kopi\"},"
                + "{\"imgUrl\":\"" + server.baseUrl() + "img/c1b.png\",\"imgTitle\":\"Teh\"}]"));
        receive(message("i1", "simple", ",\"deeplink\":\"syrira://product/7\""));
        receive(message("i2", "simple", ",\"deeplink\":\"syrira://order/9\""));
        app.startActivity(new Intent(app, SMTInboxActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));   // as the README shows
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull("the inbox host is registered", app.getPackageManager().resolveActivity(open, 0));
        SMTInboxActivity host = Robolectric.buildActivity(SMTInboxActivity.class, open).setup().get();
        RecyclerView list = host.findViewById(R.id.notifications_list);
        lay(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
        NotificationRepository store = NotificationRepository.forContext(new WeakReference<>(app));
        assertTrue("messages on screen are read", waitFor(() -> "read".equals(store.getStatus("i1")) && "read".equals(store.getStatus("i2"))));
        awaitEvent("i1", "inbox_read");
        receive(message("i3", "simple", ""));   // a push while the inbox is open joins the list and its count
        assertTrue("the new message is listed", waitFor(() -> list.getAdapter().getItemCount() == 4));
        lay(list);
        List<SMTNotificationData> rows = ((SMTInboxNotificationAdapter) list.getAdapter()).getItems();
        list.scrollToPosition(rows.indexOf(rows.stream().filter(m -> "c1".equals(m.mTrid)).findFirst().get()));
        lay(list);
        android.view.ViewGroup carousel = (android.view.ViewGroup) rowOf(list, "c1");   // drawn again for the new list
        assertEquals("one carousel layout in its row", 1, carousel.getChildCount());
        assertTrue("both items of the pair", shows(carousel, "Kopi") && shows(carousel, "Teh"));
        assertEquals(View.VISIBLE, carousel.findViewById(R.id.ll_portrait_right_carousel_layout).getVisibility());
        list.scrollToPosition(0);
        lay(list);
        assertEquals("Semua notifikasi (4)", ((android.widget.TextView) host.findViewById(R.id.all_notiications)).getText().toString());

        View i2 = rowOf(list, "i2");
        i2.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("syrira://order/9", String.valueOf(opened.getData()));
        awaitEvent("i2", "inbox_clicked");

        lay(list);
        swipeLeft(list, rowOf(list, "i1"));
        assertEquals(3, list.getAdapter().getItemCount());
        awaitEvent("i1", "inbox_deleted");
        tap(shownTitled("Title i3").deleteIntent);   // swiped away in the shade: it leaves the open list, not the inbox
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(store.getNotifications(NotificationRepository.TYPE_ALL).stream().anyMatch(m -> "i3".equals(m.mTrid)));
        notifications.cancelAll();
        receive(message("i1", "simple", ""));   // the same message again (FCM and the poll both carry it)
        Thread.sleep(300);
        assertNull("a deleted message is not shown again", find("Title i1"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(store.getNotifications(NotificationRepository.TYPE_ALL).stream().noneMatch(m -> "i1".equals(m.mTrid)));

        host.findViewById(R.id.ivBack).performClick();
        assertTrue("the back bar closes the inbox", host.isFinishing());
    }

    @Test
    public void pushAmpPollIsScheduledAtStart() throws Exception {
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(SMTWorkScheduler.PUSH_AMP_WORK).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertTrue(work.get(0).getTags().contains(SMTPushAmpWorker.class.getName()));
        // and again after the phone restarts: WorkManager's reschedule receiver takes the boot
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName());
        assertTrue(app.getPackageManager().queryBroadcastReceivers(boot, 0).stream().anyMatch(r -> r.activityInfo.name.endsWith(".RescheduleReceiver")));
    }

    @Test
    public void firstStartReportsOneInstall() throws Exception {
        assertTrue(waitFor(() -> installEvents() > 0));
        Thread.sleep(300);   // the SDK sends its events one after the other: a second would follow at once
        assertEquals(1, installEvents());
    }

    private long installEvents() {
        return server.pushEvents().stream().filter(e -> "app_install".equals(e.get("eventName").getAsString())).count();
    }

    /** A layout pass over a 1080x1920 screen, as the next frame gives. */
    private static void lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static View rowOf(RecyclerView list, String trid) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder.itemView instanceof com.pritanor.android.inbox.view.BaseInboxView
                    && trid.equals(((com.pritanor.android.inbox.view.BaseInboxView) holder.itemView).mNotificationData.mTrid)) return holder.itemView;
        }
        throw new AssertionError("no inbox row for " + trid);
    }

    /** A finger drag from the row's right edge to its left, as ItemTouchHelper reads it. */
    private static void swipeLeft(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f, x = row.getWidth() * 0.9f, step = row.getWidth() * 0.08f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * i, MotionEvent.ACTION_MOVE, x - step * i, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x - step * 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
