/*
 * Contract for view holders that fill their row from one notification.
 */
package com.pritanor.android.notification.viewholder;

import com.pritanor.android.notification.models.SMTNotificationData;

public interface NotificationBindable {
    void bind(SMTNotificationData notificationData);
}
