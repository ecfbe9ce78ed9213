/*
 * RecyclerView holder with a BaseInboxView as its item view. It binds by calling that view's
 * setNotificationData with each notification, so the concrete subclass renders the row.
 */
package com.pritanor.android.notification.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pritanor.android.notification.models.SMTNotificationData;
import com.pritanor.android.inbox.view.BaseInboxView;

public final class NotificationViewHolder extends RecyclerView.ViewHolder implements NotificationBindable {
    public final BaseInboxView notificationView;

    public NotificationViewHolder(BaseInboxView notificationView, Context context) {
        super(notificationView);
        this.notificationView = notificationView;
    }

    @Override
    public void bind(SMTNotificationData notification) {
        notificationView.setNotificationData(notification);
    }
}
