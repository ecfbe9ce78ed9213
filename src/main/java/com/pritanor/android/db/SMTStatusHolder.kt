package com.pritanor.android.db

/**
 * The inbox status values stored with each message, in the order a message moves through them:
 * unread (delivered), read (seen in the inbox), clicked, dismissed.
 */
object SMTStatusHolder {
    const val UNREAD = "unread"
    const val READ = "read"
    const val CLICKED = "clicked"
    const val DISMISSED = "dismissed"

    @JvmStatic
    fun unread(): String = UNREAD

    @JvmStatic
    fun read(): String = READ

    @JvmStatic
    fun clicked(): String = CLICKED

    @JvmStatic
    fun dismissed(): String = DISMISSED
}
