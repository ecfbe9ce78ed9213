package com.pritanor.android.inbox.views.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritanor.android.db.NotificationRepository
import com.pritanor.android.inbox.view.AudioNotificationView
import com.pritanor.android.inbox.view.GifInboxView
import com.pritanor.android.inbox.view.ImageInboxView
import com.pritanor.android.inbox.view.InboxCarouselView
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.NotificationType
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.notification.viewholder.NotificationBannerViewHolder
import com.pritanor.android.notification.viewholder.NotificationBindable
import com.pritanor.android.notification.viewholder.NotificationCardViewHolder
import com.pritanor.android.notification.viewholder.NotificationListViewHolder
import com.pritanor.android.notification.viewholder.NotificationViewHolder
import java.lang.ref.WeakReference

/**
 * The inbox list: one row per message, drawn by the inbox view of its type (image/plain, carousel,
 * GIF, audio). Status changes and removals are also written to the message store.
 */
class SMTInboxNotificationAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<SMTNotificationData>()
    private val tag = SMTInboxNotificationAdapter::class.java.simpleName

    fun setItems(messages: List<SMTNotificationData?>) {
        items.clear()
        messages.filterNotNullTo(items)
        notifyDataSetChanged()
    }

    fun getItems(): List<SMTNotificationData> = items

    fun getItem(position: Int): SMTNotificationData? = items.getOrNull(position)

    /** Removes the row; a message the user deletes is also marked deleted in the store. */
    fun removeItem(position: Int, deleteFromStore: Boolean) {
        val item = items.getOrNull(position) ?: return
        items.removeAt(position)
        notifyItemRemoved(position)
        if (deleteFromStore) try {
            NotificationRepository.forContext(WeakReference(context)).deleteNotification(item.mTrid)
        } catch (e: Exception) {
            SMTLogger.e(tag, "Message ${item.mTrid} not deleted: ${e.message}")
        }
    }

    /** Sets the row's status (-1 or any position outside the list is ignored) and stores it. */
    fun updateStatus(position: Int, status: String) {
        val item = items.getOrNull(position) ?: return
        item.mStatus = status
        notifyItemChanged(position)
        try {
            NotificationRepository.forContext(WeakReference(context)).updateStatus(item.mTrid, status)
        } catch (e: Exception) {
            SMTLogger.e(tag, "Status of ${item.mTrid} not stored: ${e.message}")
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        when (NotificationType.fromValue(items[position].mNotificationType)) {
            NotificationType.CAROUSEL_PORTRAIT, NotificationType.CAROUSEL_LANDSCAPE -> VIEW_CAROUSEL
            NotificationType.GIF -> VIEW_GIF
            NotificationType.AUDIO -> VIEW_AUDIO
            else -> VIEW_IMAGE
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewContext = parent.context
        return when (viewType) {
            VIEW_CAROUSEL -> NotificationBannerViewHolder(InboxCarouselView(viewContext, null), viewContext)
            VIEW_GIF -> NotificationCardViewHolder(GifInboxView(viewContext, null), viewContext)
            VIEW_AUDIO -> NotificationListViewHolder(AudioNotificationView(viewContext, null), viewContext)
            else -> NotificationViewHolder(ImageInboxView(viewContext, null), viewContext)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? NotificationBindable)?.bind(items[position])
    }

    companion object {
        private const val VIEW_IMAGE = 1
        private const val VIEW_CAROUSEL = 2
        private const val VIEW_GIF = 3
        private const val VIEW_AUDIO = 4
    }
}
