/*
 * WorkManager worker that shows a scheduled notification. doWork reads the payload string and
 * source type from the input data and parses them. Only when parsing yields data does it pass the
 * raw payload to NotificationHandler and mark the trid with status "r". Whenever it returns, it
 * returns success, including for a missing payload or a failed parse. The constructor checks its
 * arguments and then derives a name for this class from its Class object.
 */
package com.pritanor.android.workmgr;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.pritanor.android.notification.NotificationDataParser;
import com.pritanor.android.notification.NotificationGenerator;
import com.pritanor.android.notification.NotificationHandler;
import com.pritanor.android.notification.models.SMTNotificationData;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class SMTScheduledPNWorker extends Worker {
    public SMTScheduledPNWorker(Context context, WorkerParameters workerParameters)
    {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "appContext");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParams");
        // Resolves this class's simple name; the result is not used.
        Class jClass = ((ClassReference) Reflection.getOrCreateKotlinClass(SMTScheduledPNWorker.class)).getJClass();
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        boolean anonymousClass = jClass.isAnonymousClass();
        String name = null;
        // Anonymous classes get no name, and local classes strip the enclosing method or
        // constructor prefix. Primitive arrays get the primitive name plus "Array", and other
        // classes use getClassSimpleName.
        if (!anonymousClass) {
            if (jClass.isLocalClass()) {
                String simpleName = jClass.getSimpleName();
                Method enclosingMethod = jClass.getEnclosingMethod();
                if (enclosingMethod != null) {
                    Intrinsics.checkNotNullExpressionValue(simpleName, "name");
                    // For a simple name "run$Inner" with enclosing method run, this yields
                    // "Inner"; without that prefix the whole simple name is kept.
                    name = StringsKt.substringAfter(simpleName, enclosingMethod.getName() + "$", simpleName);
                } else {
                    Constructor enclosingConstructor = jClass.getEnclosingConstructor();
                    if (enclosingConstructor != null) {
                        Intrinsics.checkNotNullExpressionValue(simpleName, "name");
                        name = StringsKt.substringAfter(simpleName, enclosingConstructor.getName() + "$", simpleName);
                    }
                }
                if (name == null) {
                    Intrinsics.checkNotNullExpressionValue(simpleName, "name");
                    Intrinsics.checkNotNullParameter(simpleName, "$this$substringAfter");
                    Intrinsics.checkNotNullParameter(simpleName, "missingDelimiterValue");
                    // Fallback when there is neither an enclosing method nor an enclosing
                    // constructor: it takes the text after the first '$', if there is one.
                    int i = StringsKt.indexOf(simpleName, '$', 0, false);
                    if (i != -1) {
                        i++;
                        Intrinsics.checkNotNullExpressionValue(simpleName.substring(i, simpleName.length()),
                                "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    }
                }
            } else if (jClass.isArray()) {
                Class componentType = jClass.getComponentType();
                // Only primitive component types get a name here; arrays of objects are left with
                // none.
                if (componentType.isPrimitive()) {
                    String primitiveName = ClassReference.Companion.getClassSimpleName(componentType);
                    if (primitiveName != null) {
                        String arrayName = primitiveName + "Array";
                    }
                }
            } else {
                String className = ClassReference.Companion.getClassSimpleName(jClass);
            }
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        NotificationDataParser notificationDataParser = new NotificationDataParser();
        // Values of the wrong type are treated as absent rather than causing a ClassCastException.
        Object payloadValue = getInputData().getKeyValueMap().get("notification_data");
        if (!(payloadValue instanceof String)) {
            payloadValue = null;
        }
        String payload = (String) payloadValue;
        Object sourceTypeValue = getInputData().getKeyValueMap().get("source_type");
        if (!(sourceTypeValue instanceof Integer)) {
            sourceTypeValue = null;
        }
        Integer num = (Integer) sourceTypeValue;
        // An absent or non-integer source_type becomes 0, matching the service's default.
        int sourceType = num != null ? num.intValue() : 0;
        if (payload != null) {
            // A null parse result skips both the display and the status update.
            SMTNotificationData notificationData = notificationDataParser.parse(payload, sourceType);
            if (notificationData != null) {
                NotificationHandler notificationDisplayer = new NotificationHandler(new NotificationGenerator());
                Context applicationContext = getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                notificationDisplayer.handle(applicationContext, payload, sourceType, false);
                Context applicationContext2 = getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                // The status is updated only after handle returns; an exception from either call
                // propagates out of doWork, since nothing here catches it.
                notificationDataParser.updateStatus(applicationContext2, notificationData.getMTrid(), "r");
            }
        }
        ListenableWorker.Result.Success success = new ListenableWorker.Result.Success();
        Intrinsics.checkNotNullExpressionValue(success, "Result.success()");
        return success;
    }
}
