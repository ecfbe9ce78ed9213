package com.pritanor.android.status

import com.pritanor.android.db.SMTStatusHolder

/**
 * Status values the inbox views set and compare; the same strings as [SMTStatusHolder], so a view's
 * status and the stored one agree.
 */
class InboxInternalStatus {
    companion object {
        val readStatus: String = SMTStatusHolder.READ
        val clickedStatus: String = SMTStatusHolder.CLICKED
        val unreadStatus: String = SMTStatusHolder.UNREAD
    }
}
