package com.pritanor.android.inbox.fragment

import android.content.Context
import com.pritanor.android.db.NotificationRepository
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.models.SMTNotificationData
import java.lang.ref.WeakReference

/**
 * Loads the inbox: the stored messages (all but those still waiting for their scheduled date),
 * newest first, handed to the view. The store is a small SharedPreferences file, so it is read on
 * the calling thread: the list is then in place for the view's first layout, which marks the
 * messages on screen as read.
 */
class InboxPresenter(view: InboxView, context: Context) : InboxListener {

    private val viewRef = WeakReference(view)
    private val appContext: Context = context.applicationContext ?: context
    private val tag = InboxPresenter::class.java.simpleName

    override fun onLoad() {
        viewRef.get()?.showLoading(true)
        val messages: List<SMTNotificationData>? = try {
            NotificationRepository.forContext(WeakReference(appContext))
                .getNotifications(NotificationRepository.TYPE_INBOX)
        } catch (e: Exception) {
            SMTLogger.e(tag, "Inbox not loaded: ${e.message}")
            null
        }
        viewRef.get()?.showMessages(messages)
    }
}
