package com.pritanor.android.inbox.fragment

import com.pritanor.android.notification.models.SMTNotificationData

/** What the inbox presenter drives: the loading state and the list of messages. */
interface InboxView {
    fun showLoading(isLoading: Boolean)

    /** May be called off the main thread. */
    fun showMessages(messages: List<SMTNotificationData?>?)
}
