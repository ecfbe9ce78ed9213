/*
 * Shows a scheduled notification from queued work. Companion.enqueueWork hands the intent to
 * JobIntentService under job ID 1002. onHandleWork reads the payload string and source type and
 * parses them. Only when parsing yields data does it pass the raw payload to NotificationHandler
 * and then mark that notification's trid with status "r". Any exception is logged and the work
 * ends.
 */
package com.pritanor.android.notification.services;

import android.content.Context;
import android.content.Intent;

import com.pritanor.android.logger.SMTLogger;
import com.pritanor.android.notification.NotificationDataParser;
import com.pritanor.android.notification.NotificationGenerator;
import com.pritanor.android.notification.NotificationHandler;
import com.pritanor.android.notification.models.SMTNotificationData;

import unnamed.AppUtils2;
import androidx.core.app.JobIntentService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SMTScheduledNotificationService extends JobIntentService {
    public static final Companion companion;
    /**
     * Shared by every enqueueWork call for this service.
     */
    public static final int jobId;
    public final String tag;

    public SMTScheduledNotificationService()
    {
        this.tag = SMTScheduledNotificationService.class.getSimpleName();
    }

    public static final int getJobId() {
        return jobId;
    }

    static {
        jobId = 1002;
        companion = new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public final int getJobId() {
            return SMTScheduledNotificationService.getJobId();
        }

        /**
         * Constructor taking the Kotlin default-argument marker; it ignores the marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void enqueueWork(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            JobIntentService.enqueueWork(context, SMTScheduledNotificationService.class, getJobId(), intent);
        }
    }

    @Override
    public void onHandleWork(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        try {
            String payload = intent.getStringExtra("notification_data");
            // A missing source_type extra defaults to 0.
            int sourceType = intent.getIntExtra("source_type", 0);
            NotificationDataParser notificationDataParser = new NotificationDataParser();
            if (payload != null) {
                // Parsing gates the display and supplies the trid, but the handler itself is given
                // the raw payload string, not the parsed object.
                SMTNotificationData notificationData = notificationDataParser.parse(payload, sourceType);
                if (notificationData != null) {
                    NotificationHandler notificationDisplayer = new NotificationHandler(new NotificationGenerator());
                    Context applicationContext = getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    notificationDisplayer.handle(applicationContext, payload, sourceType, false);
                    Context applicationContext2 = getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                    // Runs only after handle returns, so a throw during display leaves the status
                    // unchanged.
                    notificationDataParser.updateStatus(applicationContext2, notificationData.getMTrid(), "r");
                }
            }
        } catch (Exception e) {
            SMTLogger logger = SMTLogger.INSTANCE;
            // Errors from parsing or display stop here, and the job still completes.
            AppUtils2.logException(this.tag, "TAG", e, logger, this.tag);
        }
    }
}
