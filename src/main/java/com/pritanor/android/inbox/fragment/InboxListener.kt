package com.pritanor.android.inbox.fragment

/** What the inbox view asks of its presenter. */
interface InboxListener {
    /** Loads the stored messages and shows them. */
    fun onLoad()
}
