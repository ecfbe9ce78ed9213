/*
 * Renders a carousel as an expanded custom notification that shows two items side by side, and
 * pages through it in response to taps. display resets state and prepares the channel. It then
 * lets prepareImages decide whether to download media first. After that, showNotification seeds a
 * CarouselSetUp with the first pair of items. buildNotification turns currentSetUp into
 * RemoteViews. Each arrow, item and body tap on those views carries a broadcast to
 * SMTPNActionReceiver with the parceled setUp and a carouselItemClicked code. handleAction takes a
 * setUp and a code, restores position and showImages from it, and then either pages by two items
 * and re-posts under the same id, or tracks the click and dismisses.
 */
package com.pritanor.android.notification.carousel

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import com.pritanor.android.R
import com.pritanor.android.event.EventTracker
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.media.MediaDownloader
import com.pritanor.android.notification.BaseNotification
import com.pritanor.android.notification.NotificationBuilder
import com.pritanor.android.notification.NotificationType
import com.pritanor.android.notification.SMTNotificationOptions
import com.pritanor.android.notification.SMTPNActionReceiver
import com.pritanor.android.notification.models.SMTCarouselItemData
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.utility.NotificationUtils
import androidx.core.app.NotificationCompat
import java.lang.ref.WeakReference

/**
 * Most uses of the context go through get()?.let and quietly skip their work once the context has
 * been cleared.
 */
internal class CarouselPortraitNotification(private val context: WeakReference<Context>) :
    BaseNotification() {
    /**
     * Index of the item in the left slot. The right slot shows position + 1, wrapping to index 0
     * at the end of the list. Between taps this value is saved in CarouselSetUp.duration.
     */
    private var position = 0
    private var currentSetUp: CarouselSetUp? = null
    private val tag = CarouselPortraitNotification::class.java.simpleName
    /**
     * When false, both image views are hidden. updateSetUp stores it into a new setUp, and
     * initSetUp restores it from the setUp's autoPlay.
     */
    private var showImages = true

    fun display(notifModel: SMTNotificationData, trid: Int) {
        // Clearing this first makes updateSetUp build a fresh CarouselSetUp from this push instead
        // of reusing one left by an earlier display.
        currentSetUp = null
        // The id is assigned before the context check, so the model gets a new id even when
        // nothing is shown.
        notifModel.notificationId = NotificationUtils.generateNotificationId()
        val ctx = context.get() ?: return
        createChannel(ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        prepareChannel(ctx, notifModel)
        prepareImages(notifModel, trid)
    }

    private fun prepareImages(data: SMTNotificationData, trid: Int) {
        // A null or empty carousel list leaves the method without posting anything.
        data.mCarouselList?.let {
            if (it.isNotEmpty()) {
                // This stays true only when every item's imgUrl is empty. return@forEach just
                // moves on to the next item, so all items are checked before the when below.
                var notifyFailure = true
                it.forEach { item ->
                    if (!TextUtils.isEmpty(item.imgUrl)) {
                        notifyFailure = false
                        return@forEach
                    }
                }
                when {
                    // Scheduled pushes skip downloading and render with whatever local paths the
                    // items already hold. Missing bitmaps then come from loadBitmap's fallbacks.
                    data.mIsScheduledPN == 1 -> {
                        showNotification(data)
                    }
                    !notifyFailure -> {
                        context.get()?.let { context ->
                            MediaDownloader().download(context, data, object : MediaDownloader.DownloadListener {
                                override fun onSuccess(notification: SMTNotificationData) {
                                    showNotification(notification)
                                }

                                override fun onFailure(notification: SMTNotificationData) {
                                    showNotification(notification)
                                }
                            })
                        }
                    }
                    else -> {
                        // No item has an image URL, so the image views are hidden rather than
                        // filled with placeholders.
                        showImages = false
                        showNotification(data)
                    }
                }
            }
        }
    }

    // Pages forward by two items, wrapping around the end of the list
    private fun moveNext() {
        // Example with five items at position 4: 4 + 2 = 6 ≥ 5, so position becomes 1 and items 1
        // and 2 are shown. With three items at position 0, position becomes 2 and the right slot
        // wraps to item 0.
        currentSetUp?.let {
            it.carouselItems?.let { currentItemList ->
                if ((position + 2) >= currentItemList.size) {
                    position = position + 2 - currentItemList.size
                } else {
                    position += 2
                }
                val firstItem = currentItemList[position]
                val lastItem =
                    currentItemList[if ((position + 1) >= currentItemList.size) 0 else position + 1]
                // Passing null data makes updateSetUp only update this setUp's items and saved
                // position before rebuilding the notification.
                updateSetUp(firstItem, lastItem, null, it)
            }
        }
    }

    // Pages back by two items, wrapping around the start of the list
    private fun movePrevious() {
        currentSetUp?.let {
            it.carouselItems?.let { currentItemList ->
                if (position - 2 < 0) {
                    position = currentItemList.size + position - 2
                } else {
                    position -= 2
                }
                val firstItem = currentItemList[position]
                val lastItem =
                    currentItemList[if ((position + 1) >= currentItemList.size) 0 else position + 1]
                updateSetUp(firstItem, lastItem, null, it)
            }
        }
    }

    private fun applyVisibility(views: RemoteViews) {
        // Arrows appear only with three or more items, because two items already fit on one page.
        // The !! requires currentSetUp to be set, as it is inside buildNotification.
        if (currentSetUp!!.carouselItems!!.size < 3) {
            views.setViewVisibility(R.id.carousel_arrow_left, View.GONE)
            views.setViewVisibility(R.id.carousel_arrow_right, View.GONE)
        } else {
            views.setViewVisibility(R.id.carousel_arrow_left, View.VISIBLE)
            views.setViewVisibility(R.id.carousel_arrow_right, View.VISIBLE)
        }

        // With a single item, the right slot is hidden entirely.
        if (currentSetUp!!.carouselItems!!.size < 2) {
            views.setViewVisibility(R.id.carousel_layout_item_right, View.GONE)
        } else {
            views.setViewVisibility(R.id.carousel_layout_item_right, View.VISIBLE)
        }

        if (!TextUtils.isEmpty(currentSetUp?.tag)) {
            views.setViewVisibility(R.id.carousel_message, View.VISIBLE)
        }

        if (TextUtils.isEmpty(currentSetUp?.bigText)) {
            views.setViewVisibility(R.id.carousel_title, View.GONE)
        } else {
            views.setViewVisibility(R.id.carousel_title, View.VISIBLE)
        }

        if (TextUtils.isEmpty(currentSetUp?.firstItem?.imgTitle)) {
            views.setViewVisibility(R.id.carousel_image_title_left, View.GONE)
        } else {
            views.setViewVisibility(R.id.carousel_image_title_left, View.VISIBLE)
        }

        if (TextUtils.isEmpty(currentSetUp?.lastItem?.imgTitle)) {
            views.setViewVisibility(R.id.carousel_image_title_right, View.GONE)
        } else {
            views.setViewVisibility(R.id.carousel_image_title_right, View.VISIBLE)
        }

        if (!showImages) {
            views.setViewVisibility(R.id.carousel_image_left, View.GONE)
            views.setViewVisibility(R.id.carousel_image_right, View.GONE)
        } else {
            views.setViewVisibility(R.id.carousel_image_left, View.VISIBLE)
            views.setViewVisibility(R.id.carousel_image_right, View.VISIBLE)
        }
    }

    /**
     * This only takes effect while currentSetUp is null, which handleAction arranges just before
     * calling it. position is restored from duration, where updateSetUp saved it.
     */
    private fun initSetUp(setUp: CarouselSetUp) {
        if (currentSetUp == null) {
            showImages = setUp.autoPlay
            position = setUp.duration
            currentSetUp = setUp
        }
    }

    private fun showNotification(data: SMTNotificationData) {
        // Every fresh render starts at the first pair. A one-item list gets a null right slot.
        position = 0
        data.mCarouselList?.let {
            if (it.isNotEmpty()) {
                when {
                    it.size == 1 -> {
                        updateSetUp(it[position], null, data, currentSetUp)

                    }
                    else -> {
                        // Index 1 exists here because this branch only runs for lists with at
                        // least two items.
                        updateSetUp(it[position], it[position + 1], data, currentSetUp)
                    }
                }
            } else {
                updateSetUp(null, null, data, currentSetUp)
            }
        }
    }

    private fun updateSetUp(
        firstData: SMTCarouselItemData?,
        lastData: SMTCarouselItemData?,
        data: SMTNotificationData?,
        setUp: CarouselSetUp?
    ) {
        context.get()?.let { context ->
            val options = NotificationUtils.getNotificationOptions(context)
            // If data is given and there is no setUp, a new setUp is built. If a setUp is given,
            // it is updated. If both are null, currentSetUp is left as it is.
            if (data != null && setUp == null) {
                // This snapshot combines the push fields with the current position, the option
                // icons, the chosen items and showImages. It is the object later parceled into
                // every tap intent.
                currentSetUp = CarouselSetUp(
                    data.mTrid,
                    data.mNotificationType,
                    data.mSource,
                    data.mCarouselList,
                    data.mTitle,
                    data.mMessage,
                    data.mTitle,
                    data.mMessage,
                    data.mSubtitle,
                    data.mDeepLinkPath,
                    data.mPNMeta,
                    data.notificationId,
                    position,
                    options.smallIconId,
                    options.largeIconId,
                    options.placeHolderIcon,
                    firstData,
                    lastData,
                    showImages,
                    data.mCustomPayload,
                    data.mSmtAttributePayload,
                    data.mSound,
                    data.mSoundFile,
                    data.mChannelId,
                    data.mIsScheduledPN
                )
            } else if (setUp != null) {
                setUp.firstItem = firstData
                setUp.lastItem = lastData
                // Saving position in duration lets the next handleAction resume from the page
                // shown now.
                setUp.duration = position
                currentSetUp = setUp
            }
            // data is null on paging taps, which matters only for the empty-list fallback in
            // buildNotification.
            buildNotification(options, data)
        }
    }

    private fun dismiss(): CarouselPortraitNotification {
        // Deletes every item's downloaded media, resets the paging state and cancels the
        // notification by setUp.count, the same id that buildNotification posts under.
        currentSetUp?.let { setUp ->
            setUp.carouselItems?.forEach { item ->
                item.mMediaLocalPath?.let { path ->
                    NotificationUtils.deleteFile(path)
                }
            }
            showImages = true
            position = 0
            val notificationManager =
                context.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.cancel(setUp.count)
        }
        // Cleared even when no setUp was held. The method returns this so calls can be chained.
        currentSetUp = null
        return this
    }

    private fun buildNotification(options: SMTNotificationOptions, data: SMTNotificationData?) {
        currentSetUp?.let { setUp ->
            when {
                // An empty list falls back to the standard NotificationBuilder, and only when push
                // data was passed in.
                setUp.carouselItems?.size == 0 -> {
                    context.get()?.let {
                        if (data != null) {
                            NotificationBuilder().build(it, data)
                        }
                    }
                }
                setUp.carouselItems?.isNotEmpty() == true -> {
                    // fillDefaults runs before bindArrowIntents and createClickIntent so that the
                    // setUp they parcel already carries the defaulted text and image URL.
                    fillDefaults()
                    val views =
                        RemoteViews(
                            context.get()?.packageName,
                            R.layout.notification_carousel_portrait_layout
                        )
                    applyVisibility(views)
                    bindViews(views, options)
                    bindArrowIntents(views)
                    val builder = context.get()?.let {
                        createBuilder(
                            it, setUp.bigText ?: "",
                            setUp.imageUrl ?: "", setUp.iconUrl ?: "", createClickIntent(setUp), setUp
                        )
                    }
                    // Without a context no builder is made and nothing is posted.
                    if (builder == null) {
                        return
                    }
                    // From Android N on, DecoratedCustomViewStyle supplies the standard
                    // notification header. The layout's own icon view is therefore hidden and the
                    // builder's large icon cleared.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        views.setViewVisibility(R.id.carousel_large_icon, View.GONE)
                        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                        builder.setLargeIcon(null as Bitmap?)
                    }
                    val notification = builder.build()
                    // The custom layout becomes the expanded view. Posting under setUp.count
                    // replaces the previous page of the same carousel rather than adding a new
                    // notification.
                    notification.bigContentView = views
                    (context.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.notify(
                        setUp.count,
                        notification
                    )
                }
                setUp.carouselItems != null -> {
                    SMTLogger.e(tag, "Empty item array or of length less than 2")
                }
            }
        }
    }

    /**
     * A body tap carries code 5. handleAction has no case for 5, so it falls to its else branch,
     * trackMainClick.
     */
    private fun createClickIntent(setUp: CarouselSetUp): PendingIntent {
        val intent = Intent(context.get(), SMTPNActionReceiver::class.java)
        val extras = Bundle()
        extras.putString("trid", setUp.messageId)
        extras.putString("type", setUp.title)
        extras.putInt("carouselItemClicked", 5)
        extras.putParcelable("com.pritanor.android.CAROUSEL_SET_UP_KEY", currentSetUp)
        intent.putExtras(extras)
        // A fresh request code keeps PendingIntents that differ only in extras distinct.
        // FLAG_ONE_SHOT lets each one fire only once.
        return PendingIntent.getBroadcast(
            context.get(),
            NotificationUtils.generateNotificationId(),
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Tries, in order: the item's decoded local file, then the placeholder icon, then the large
     * icon. It returns null only if all three fail.
     */
    private fun loadBitmap(data: SMTCarouselItemData, options: SMTNotificationOptions): Bitmap? {
        if (!TextUtils.isEmpty(data.mMediaLocalPath)) {
            val bitmap = NotificationUtils.decodeFile(data.mMediaLocalPath!!)
            if (bitmap != null) {
                return bitmap
            }
        }
        context.get()?.let {
            val placeHolderBitmap =
                NotificationUtils.loadIcon(it, options.placeHolderIcon)
            if (placeHolderBitmap != null) {
                return placeHolderBitmap
            }
            val largeIcon =
                NotificationUtils.loadIcon(it, options.largeIconId)
            if (largeIcon != null) {
                return largeIcon
            }
        }
        return null
    }

    /**
     * Only slots that hold an item get a bitmap. An empty slot keeps whatever its layout defines.
     */
    private fun bindViews(views: RemoteViews, options: SMTNotificationOptions) {
        currentSetUp?.let { setUp ->
            setUp.firstItem?.let {
                views.setImageViewBitmap(
                    R.id.carousel_image_left,
                    loadBitmap(it, options)
                )
            }

            setUp.lastItem?.let {
                views.setImageViewBitmap(
                    R.id.carousel_image_right,
                    loadBitmap(it, options)
                )
            }
        }

        // The small icon goes into carousel_large_icon, a view that buildNotification hides on
        // Android N and later.
        context.get()?.let {
            views.setImageViewBitmap(
                R.id.carousel_large_icon,
                NotificationUtils.loadIcon(
                    it,
                    options.smallIconId
                )
            )
        }

        views.setTextViewText(R.id.carousel_title, currentSetUp?.category)
        views.setTextViewText(R.id.carousel_message, currentSetUp?.tag)

        views.setTextViewText(
            R.id.carousel_image_title_right,
            currentSetUp?.lastItem?.imgTitle
        )
        views.setTextViewText(
            R.id.carousel_image_message_right,
            currentSetUp?.lastItem?.imgMsg
        )

        views.setTextViewText(
            R.id.carousel_image_title_left,
            currentSetUp?.firstItem?.imgTitle
        )
        views.setTextViewText(
            R.id.carousel_image_message_left,
            currentSetUp?.firstItem?.imgMsg
        )
    }

    private fun bindArrowIntents(views: RemoteViews) {
        // Codes match handleAction: 2 (right arrow) calls moveNext, 1 (left arrow) calls
        // movePrevious, and 4 and 3 track right and left item taps.
        val rightIntent: PendingIntent = createActionIntent(2)
        views.setOnClickPendingIntent(R.id.carousel_arrow_right, rightIntent)
        val leftIntent: PendingIntent = createActionIntent(1)
        views.setOnClickPendingIntent(R.id.carousel_arrow_left, leftIntent)

        val rightItemIntent: PendingIntent = createActionIntent(4)
        views.setOnClickPendingIntent(R.id.carousel_layout_item_right, rightItemIntent)
        val leftItemIntent: PendingIntent = createActionIntent(3)
        views.setOnClickPendingIntent(R.id.carousel_layout_item_left, leftItemIntent)
    }

    private fun createActionIntent(carouselActionType: Int): PendingIntent {
        val launcherIntent = Intent(context.get(), SMTPNActionReceiver::class.java)
        val data = Bundle()
        // Falls back to the CAROUSEL_PORTRAIT type value when no setUp is held.
        data.putString(
            "type",
            currentSetUp?.title ?: NotificationType.CAROUSEL_PORTRAIT.value
        )
        data.putInt("carouselItemClicked", carouselActionType)
        // The parceled snapshot includes duration = position, which is how the current page
        // survives from one tap to the next.
        data.putParcelable("com.pritanor.android.CAROUSEL_SET_UP_KEY", currentSetUp)
        launcherIntent.putExtras(data)
        return PendingIntent.getBroadcast(
            context.get(),
            NotificationUtils.generateNotificationId(),
            launcherIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    // Codes are the "carouselItemClicked" values set on the view click intents
    fun handleAction(carouselItemClicked: Int, setUp: CarouselSetUp) {
        // Clearing this lets initSetUp adopt the passed setUp no matter what this instance held
        // before.
        currentSetUp = null
        initSetUp(setUp)
        when (carouselItemClicked) {
            1 -> movePrevious()
            2 -> moveNext()
            3 -> trackLeftImageClick(setUp)
            4 -> trackRightImageClick(setUp)
            else -> trackMainClick(setUp)
        }
    }

    private fun trackMainClick(setUp: CarouselSetUp) {
        try {
            // An empty string is sent when the setUp has no actionType. If tracking throws, the
            // error is logged and trackEvent's dismiss is skipped.
            trackEvent(context, currentSetUp?.actionType ?: "", setUp)
        } catch (e: Exception) {
            SMTLogger.e(tag, "Unable to send notification's pendingIntent")
        }
    }

    private fun trackLeftImageClick(setUp: CarouselSetUp) {
        // An item tap reports that item's deep link as the action type, or an empty string when it
        // has none.
        trackEvent(context, currentSetUp?.firstItem?.imgDeeplink ?: "", setUp)
    }

    private fun trackRightImageClick(setUp: CarouselSetUp) {
        trackEvent(context, currentSetUp?.lastItem?.imgDeeplink ?: "", setUp)
    }

    private fun trackEvent(
        contextRef: WeakReference<Context>,
        actionType: String,
        setUp: CarouselSetUp
    ) {
        // Without a context, logging and tracking are skipped, but dismiss below still runs.
        contextRef.get()?.let {
            NotificationUtils.logNotificationClick(it, actionType, setUp.extras)
            EventTracker.getInstance(it).track(
                setUp.messageId ?: "",
                setUp.metaData,
                actionType,
                setUp.importance,
                setUp.headers ?: HashMap(),
                setUp.sortOrder
            )
        }
        // Every tracked tap ends the carousel: its media files are deleted and the notification is
        // cancelled.
        dismiss()
    }

    private fun fillDefaults() {
        // The default text needs a context. If there is none, the next check still leaves bigText
        // non-null.
        if (TextUtils.isEmpty(currentSetUp?.bigText)) {
            context.get()?.let {
                currentSetUp?.bigText = NotificationUtils.getDefaultText(it)
            }
        }
        if (currentSetUp?.bigText == null) {
            currentSetUp?.bigText = ""
        }
        if (currentSetUp?.imageUrl == null) {
            currentSetUp?.imageUrl = ""
        }
    }

    override fun restoreState(context: Context?, extras: Bundle) {
        // A parcel that is not a CarouselSetUp sets currentSetUp to null, so dismiss then only
        // resets state. Without the key, dismiss acts on whatever setUp is already held.
        if (extras.containsKey("notificationParcel")) {
            val setUp =
                extras.getParcelable<Parcelable>("notificationParcel") as? CarouselSetUp
            currentSetUp = setUp
        }
        dismiss()
    }
}
