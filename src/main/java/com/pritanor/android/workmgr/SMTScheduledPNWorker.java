package com.pritanor.android.workmgr;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.pritanor.android.notification.NotificationBuilder2;
import com.pritanor.android.notification.NotificationDataParser;
import com.pritanor.android.notification.NotificationDisplayer;
import com.pritanor.android.notification.models.SMTNotificationData;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import unnamed.ClassReference;
import unnamed.Intrinsics;
import unnamed.Reflection;
import unnamed.StringsKt;

public final class SMTScheduledPNWorker extends Worker {
    public SMTScheduledPNWorker(Context context, WorkerParameters workerParameters)
    {
        super(context, workerParameters);
        Intrinsics.f(context, "appContext");
        Intrinsics.f(workerParameters, "workerParams");
        // Resolves this class's simple name; the result is not used.
        Class jClass = ((ClassReference) Reflection.a(SMTScheduledPNWorker.class)).a;
        Intrinsics.e(jClass, "jClass");
        boolean anonymousClass = jClass.isAnonymousClass();
        String name = null;
        if (!anonymousClass) {
            if (jClass.isLocalClass()) {
                String simpleName = jClass.getSimpleName();
                Method enclosingMethod = jClass.getEnclosingMethod();
                if (enclosingMethod != null) {
                    Intrinsics.d(simpleName, "name");
                    name = StringsKt.D(simpleName, enclosingMethod.getName() + "$", null, 2);
                } else {
                    Constructor enclosingConstructor = jClass.getEnclosingConstructor();
                    if (enclosingConstructor != null) {
                        Intrinsics.d(simpleName, "name");
                        name = StringsKt.D(simpleName, enclosingConstructor.getName() + "$", null, 2);
                    }
                }
                if (name == null) {
                    Intrinsics.d(simpleName, "name");
                    Intrinsics.e(simpleName, "$this$substringAfter");
                    Intrinsics.e(simpleName, "missingDelimiterValue");
                    int i = StringsKt.i(simpleName, '$', 0, false, 6);
                    if (i != -1) {
                        i++;
                        Intrinsics.d(simpleName.substring(i, simpleName.length()),
                                "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    }
                }
            } else if (jClass.isArray()) {
                Class componentType = jClass.getComponentType();
                if (componentType.isPrimitive()) {
                    String primitiveName = ClassReference.f.get(componentType.getName());
                    if (primitiveName != null) {
                        String arrayName = primitiveName + "Array";
                    }
                }
            } else {
                String className = ClassReference.f.get(jClass.getName());
            }
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        NotificationDataParser notificationDataParser = new NotificationDataParser();
        // Same keys as the service's intent extras; a value of the wrong type is treated as
        // missing, and a missing source type reads as 0.
        Object obj = getInputData().a.get("notification_data");
        if (!(obj instanceof String)) {
            obj = null;
        }
        String str = (String) obj;
        Object obj2 = getInputData().a.get("source_type");
        if (!(obj2 instanceof Integer)) {
            obj2 = null;
        }
        Integer num = (Integer) obj2;
        int intValue = num != null ? num.intValue() : 0;
        // Without a string payload nothing is shown, yet the work still reports success.
        if (str != null) {
            SMTNotificationData notificationData = notificationDataParser.a(str, intValue);
            if (notificationData != null) {
                NotificationDisplayer notificationDisplayer = new NotificationDisplayer(new NotificationBuilder2());
                Context applicationContext = getApplicationContext();
                Intrinsics.b(applicationContext, "applicationContext");
                notificationDisplayer.a(applicationContext, str, intValue, false);
                Context applicationContext2 = getApplicationContext();
                Intrinsics.b(applicationContext2, "applicationContext");
                // Runs only after the display call, using the parsed trid.
                notificationDataParser.a(applicationContext2, notificationData.getMTrid(), "r");
            }
        }
        // Always success, so WorkManager never retries this work, even when nothing was shown.
        ListenableWorker.Result.Success success = new ListenableWorker.Result.Success();
        Intrinsics.b(success, "Result.success()");
        return success;
    }
}
