/*
 * Builds and updates a custom expanded carousel notification that shows one item at a time from
 * SMTNotificationData.mCarouselList, with left/right arrows and click handling. show() assigns a
 * notification id, gets images ready (directly for scheduled pushes, or through MediaDownloader),
 * then creates a CarouselSetUp and renders it through prepareSetUp and buildAndNotify. The whole
 * CarouselSetUp is packed into every PendingIntent, so a later handleAction call can rebuild state
 * from the parcel, change currentIndex and re-notify under the same id. setUpData, currentIndex
 * and hasImage are shared mutable state across these calls, and clearNotification resets all
 * three.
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
import androidx.core.app.NotificationCompat
import com.pritanor.android.R
import com.pritanor.android.event.EventTracker
import com.pritanor.android.media.MediaDownloader
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.BaseNotification
import com.pritanor.android.notification.NotificationBuilder
import com.pritanor.android.notification.NotificationType
import com.pritanor.android.notification.SMTNotificationOptions
import com.pritanor.android.notification.SMTPNActionReceiver
import com.pritanor.android.notification.models.SMTCarouselItemData
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.utility.NotificationUtils
import java.lang.ref.WeakReference

internal class SMTCarouselLandscapePNGenerator(context: WeakReference<Context>) : BaseNotification() {

    /**
     * Every use calls get() again; when the Context has been collected, that step is silently
     * skipped.
     */
    private val contextRef = context
    private val TAG = SMTCarouselLandscapePNGenerator::class.java.simpleName

    /**
     * The carousel state currently shown; it becomes null after show() starts, after handleAction
     * starts and after clearNotification.
     */
    private var setUpData: CarouselSetUp? = null
    private var currentIndex = 0
    /**
     * Set to false only when no carousel item has an image URL; it is copied into CarouselSetUp so
     * later arrow clicks keep the image view hidden.
     */
    private var hasImage = true

    fun show(notifModel: SMTNotificationData, layoutId: Int) {
        // Clearing this makes prepareSetUp build a fresh CarouselSetUp instead of reusing one from
        // an earlier push.
        setUpData = null
        notifModel.notificationId = NotificationUtils.generateNotificationId()
        val ctx = contextRef.get() ?: return
        val service = (ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        this.setNotificationManager(service)
        prepareNotification(ctx, notifModel)
        loadImagesAndShow(notifModel, layoutId)
    }

    private fun loadImagesAndShow(data: SMTNotificationData, layoutId: Int) {
        val carouselList = data.mCarouselList
        if (carouselList.isNullOrEmpty()) {
            return
        }
        val hasImgUrl = carouselList.any { !TextUtils.isEmpty(it.imgUrl) }

        // Scheduled pushes skip the download and render at once, using whatever mMediaLocalPath
        // values the items already carry.
        if (data.mIsScheduledPN == 1) {
            showFromData(data)
        } else if (hasImgUrl) {
            contextRef.get()?.let { context ->
                MediaDownloader().download(context, data, object : MediaDownloader.DownloadListener {
                    override fun onSuccess(notification: SMTNotificationData) {
                        showFromData(notification)
                    }

                    override fun onFailure(notification: SMTNotificationData) {
                        showFromData(notification)
                    }
                })
            }
        } else {
            hasImage = false
            showFromData(data)
        }
    }

    private fun showFromData(data: SMTNotificationData) {
        currentIndex = 0
        data.mCarouselList?.let { list ->
            if (list.isNotEmpty()) {
                // With one item there is no next item; with two or more, nextItem is list[1]. The
                // initial index is always 0.
                if (list.size == 1) {
                    prepareSetUp(list[currentIndex], null, data, setUpData)
                } else {
                    prepareSetUp(list[currentIndex], list[currentIndex + 1], data, setUpData)
                }
            } else {
                prepareSetUp(null, null, data, setUpData)
            }
        }
    }

    /**
     * Two modes. Called with setUp == null, it creates setUpData from notificationData (first
     * show). Called with a non-null setUp, it only updates currentItem, nextItem and currentIndex
     * (arrow navigation, where notificationData is null).
     */
    private fun prepareSetUp(currentItem: SMTCarouselItemData?, nextItem: SMTCarouselItemData?, notificationData: SMTNotificationData?, setUp: CarouselSetUp?) {
        contextRef.get()?.let { context ->
            val notificationOptions = NotificationUtils.getNotificationOptions(context)
            if (setUp == null && notificationData != null) {
                // The title and message are passed twice, as title/message and again as the
                // carousel title/message fields.
                setUpData = CarouselSetUp(
                        notificationData.mTrid, notificationData.mNotificationType, notificationData.mSource, notificationData.mCarouselList, notificationData.mTitle,
                        notificationData.mMessage, notificationData.mTitle, notificationData.mMessage, notificationData.mSubtitle, notificationData.mDeepLinkPath,
                        notificationData.mPNMeta, notificationData.notificationId, currentIndex, notificationOptions.smallIconId,
                        notificationOptions.largeIconId, notificationOptions.placeHolderIcon, currentItem, nextItem, hasImage, notificationData.mCustomPayload,
                        notificationData.mSmtAttributePayload, notificationData.mSound, notificationData.mSoundFile, notificationData.mChannelId, notificationData.mIsScheduledPN)
            } else if (setUp != null) {
                setUp.currentItem = currentItem
                setUp.nextItem = nextItem
                setUp.currentIndex = currentIndex
                setUpData = setUp
            }
            // Rendering happens after the set-up is stored, because buildAndNotify reads only
            // setUpData.
            buildAndNotify(notificationOptions, notificationData)
        }
    }

    private fun buildAndNotify(options: SMTNotificationOptions, notificationData: SMTNotificationData?) {
        setUpData?.let { data ->
            if (data.carouselList?.size == 0) {
                contextRef.get()?.let { context ->
                    if (notificationData != null) {
                        NotificationBuilder().build(context, notificationData)
                    }
                }
            } else if (data.carouselList?.isNotEmpty() == true) {
                // Must run before createBuilder, which reads bigText and message.
                fillMissingTexts()

                val remoteView = RemoteViews(contextRef.get()?.packageName, R.layout.notification_carousel_landscape_layout)
                updateVisibility(remoteView)
                bindViews(remoteView, options)
                bindClickIntents(remoteView)

                val builder: NotificationCompat.Builder? = contextRef.get()?.let { context ->
                    createBuilder(context, data.bigText ?: "", data.message ?: "",
                            data.subtitle ?: "", createSetUpIntent(data), data)
                }
                builder?.let { b ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        remoteView.setViewVisibility(R.id.carousel_large_icon, View.GONE)
                        b.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                        b.setLargeIcon(null)
                    }
                    val notification = b.build()
                    // The carousel layout goes into the expanded view only; the collapsed view
                    // comes from createBuilder.
                    notification.bigContentView = remoteView

                    val notificationManager = contextRef.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                    // Reusing notificationId replaces the shown notification in place, which is
                    // how arrow clicks seem to change the slide.
                    notificationManager?.notify(data.notificationId, notification)
                }
            } else if (data.carouselList != null) {
                SMTLogger.e(TAG, "Empty item array or of length less than 2")
            }
        }
    }

    private fun updateVisibility(remoteView: RemoteViews) {
        // Safe only because buildAndNotify calls this just for a non-empty list; a null list would
        // throw here.
        val size = setUpData?.carouselList?.size!!
        // Arrows make sense only with at least two items; for example, a list of size 1 hides
        // both.
        if (size < 2) {
            remoteView.setViewVisibility(R.id.carousel_arrow_right, View.GONE)
            remoteView.setViewVisibility(R.id.carousel_arrow_left, View.GONE)
        } else {
            remoteView.setViewVisibility(R.id.carousel_arrow_right, View.VISIBLE)
            remoteView.setViewVisibility(R.id.carousel_arrow_left, View.VISIBLE)
        }
        // The message is never set to GONE here, so when it is empty its visibility stays as the
        // layout defines.
        if (!TextUtils.isEmpty(setUpData?.carouselMessage)) {
            remoteView.setViewVisibility(R.id.carousel_message, View.VISIBLE)
        }
        if (TextUtils.isEmpty(setUpData?.bigText)) {
            remoteView.setViewVisibility(R.id.carousel_title, View.GONE)
        } else {
            remoteView.setViewVisibility(R.id.carousel_title, View.VISIBLE)
        }
        if (TextUtils.isEmpty(setUpData?.currentItem?.imgTitle)) {
            remoteView.setViewVisibility(R.id.carousel_image_title, View.GONE)
        } else {
            remoteView.setViewVisibility(R.id.carousel_image_title, View.VISIBLE)
        }
        if (TextUtils.isEmpty(setUpData?.currentItem?.imgMsg)) {
            remoteView.setViewVisibility(R.id.carousel_image_message, View.GONE)
        } else {
            remoteView.setViewVisibility(R.id.carousel_image_message, View.VISIBLE)
        }
        // All slides share one image flag, so the image view shows or hides the same way for every
        // item.
        if (!hasImage) {
            remoteView.setViewVisibility(R.id.carousel_image, View.GONE)
        } else {
            remoteView.setViewVisibility(R.id.carousel_image, View.VISIBLE)
        }
    }

    private fun bindViews(remoteView: RemoteViews, options: SMTNotificationOptions) {
        setUpData?.currentItem?.let { data ->
            remoteView.setImageViewBitmap(R.id.carousel_image, loadItemBitmap(data, options))
        }
        contextRef.get()?.let { ctx ->
            remoteView.setImageViewBitmap(R.id.carousel_large_icon, NotificationUtils.getBitmapFromResource(ctx, options.smallIconId))
        }
        remoteView.setTextViewText(R.id.carousel_title, setUpData?.carouselTitle)
        remoteView.setTextViewText(R.id.carousel_message, setUpData?.carouselMessage)
        remoteView.setTextViewText(R.id.carousel_image_title, setUpData?.currentItem?.imgTitle)
        remoteView.setTextViewText(R.id.carousel_image_message, setUpData?.currentItem?.imgMsg)
    }

    /**
     * Falls back in order: the downloaded local file, then the placeholder resource, then the
     * large icon resource. It may still return null if all three fail.
     */
    private fun loadItemBitmap(data: SMTCarouselItemData, options: SMTNotificationOptions): Bitmap? {
        var bitmap: Bitmap? = null

        if (!TextUtils.isEmpty(data.mMediaLocalPath)) {
            bitmap = NotificationUtils.getBitmapFromPath(data.mMediaLocalPath!!)
            if (bitmap != null) {
                return bitmap
            }
        }
        // Fall back to the placeholder icon, then to the large icon
        contextRef.get()?.let { context ->
            bitmap = NotificationUtils.getBitmapFromResource(context, options.placeHolderIcon)
            if (bitmap == null) {
                bitmap = NotificationUtils.getBitmapFromResource(context, options.largeIconId)
            }
        }
        return bitmap
    }

    // Click codes: 1 = left arrow, 2 = right arrow, 3 = image click
    private fun bindClickIntents(remoteView: RemoteViews) {
        // The whole item area gets code 3, so a tap on the image opens that item's deep link
        // instead of the notification's.
        remoteView.setOnClickPendingIntent(R.id.carousel_arrow_right, createArrowIntent(2))
        remoteView.setOnClickPendingIntent(R.id.carousel_arrow_left, createArrowIntent(1))
        remoteView.setOnClickPendingIntent(R.id.carousel_layout_item, createArrowIntent(3))
    }

    /**
     * Each click sends a broadcast to SMTPNActionReceiver carrying the click code and a snapshot
     * of setUpData as it is when the view is built.
     */
    private fun createArrowIntent(clickCode: Int): PendingIntent {
        val rightIntent = Intent(contextRef.get(), SMTPNActionReceiver::class.java)
        val bundle = Bundle()
        // When the set-up has no type, this falls back to the portrait carousel type, even though
        // this class draws the landscape layout.
        bundle.putString("type", setUpData?.notificationType ?: NotificationType.CAROUSEL_PORTRAIT.value)
        bundle.putInt("carouselItemClicked", clickCode)
        bundle.putParcelable("com.pritanor.android.CAROUSEL_SET_UP_KEY", setUpData)
        rightIntent.putExtras(bundle)
        // Each PendingIntent gets a newly generated request code, so intents with different extras
        // are kept apart rather than matched to one already made. FLAG_ONE_SHOT lets each one fire
        // only once, and FLAG_IMMUTABLE keeps its extras fixed.
        return PendingIntent.getBroadcast(contextRef.get(), NotificationUtils.generateNotificationId(), rightIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun fillMissingTexts() {
        // An empty title becomes the app name.
        if (TextUtils.isEmpty(setUpData?.bigText)) {
            contextRef.get()?.let { ctx ->
                setUpData?.bigText = NotificationUtils.getAppName(ctx)
            }
        }
        // The null checks still apply when the Context is gone and no app name could be read.
        if (setUpData?.bigText == null) {
            setUpData?.bigText = ""
        }
        if (setUpData?.message == null) {
            setUpData?.message = ""
        }
    }

    /**
     * Called with the set-up parcel from a clicked PendingIntent. Codes 2 and 1 move the slide, 3
     * opens the current item's deep link, and anything else, such as 5 from createSetUpIntent,
     * counts as a notification click.
     */
    fun handleAction(carouselItemClickKey: Int, setUp: CarouselSetUp) {
        // Clearing first makes initSetUp always adopt the incoming parcel, even if this instance
        // still holds an older set-up.
        setUpData = null
        initSetUp(setUp)
        when (carouselItemClickKey) {
            2 -> showNext()
            1 -> showPrevious()
            3 -> sendImageDeeplink(setUp)
            else -> sendClickAction(setUp)
        }
    }

    private fun initSetUp(setUp: CarouselSetUp) {
        if (setUpData == null) {
            // This instance may be new, so hasImage and currentIndex are restored from the parcel,
            // not kept from fields.
            hasImage = setUp.hasImage
            currentIndex = setUp.currentIndex
            setUpData = setUp
        }
    }

    /**
     * Moves forward with wraparound: in a 3-item list, index 2 goes to 0, and otherwise 0 goes to
     * 1.
     */
    private fun showNext() {
        setUpData?.let { data ->
            data.carouselList?.let { list ->
                if (list.size > currentIndex) {
                    if (currentIndex == list.size - 1) currentIndex = 0
                    else ++currentIndex

                    // nextItem is always null during navigation; only the first render from
                    // showFromData fills it.
                    prepareSetUp(currentItem = list[currentIndex], null, null, data)
                }
            }
        }
    }

    /**
     * Moves backward with wraparound: in a 3-item list, index 0 goes to 2, and otherwise 2 goes to
     * 1.
     */
    private fun showPrevious() {
        setUpData?.let { data ->
            data.carouselList?.let { list ->
                if (currentIndex == 0) currentIndex = list.size - 1
                else --currentIndex

                prepareSetUp(currentItem = list[currentIndex], null, null, data)
            }
        }
    }

    /**
     * This intent is the content intent for the notification body, unlike the arrow and item
     * intents inside the custom view.
     */
    private fun createSetUpIntent(setUp: CarouselSetUp): PendingIntent {
        val intent = Intent(contextRef.get(), SMTPNActionReceiver::class.java)
        val bundle = Bundle()
        bundle.putString("trid", setUp.trid)
        bundle.putString("type", setUp.notificationType)
        // 5 = click on the notification itself
        bundle.putInt("carouselItemClicked", 5)
        bundle.putParcelable("com.pritanor.android.CAROUSEL_SET_UP_KEY", setUpData)
        intent.putExtras(bundle)
        return PendingIntent.getBroadcast(contextRef.get(), NotificationUtils.generateNotificationId(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun sendImageDeeplink(setUp: CarouselSetUp) {
        // A missing item deep link becomes an empty string, so tracking still runs.
        sendAnalytics(contextRef, setUpData?.currentItem?.imgDeeplink ?: "", setUp)
    }

    private fun sendClickAction(setUp: CarouselSetUp) {
        try {
            sendAnalytics(contextRef, setUpData?.deepLinkPath ?: "", setUp)
        } catch (e: Exception) {
            SMTLogger.e(TAG, "Unable to send notification's pendingIntent")
        }
    }

    /**
     * Opens the deep link, records the click event with the set-up's tracking fields, and then
     * always dismisses the carousel, even if the Context is gone.
     */
    private fun sendAnalytics(context: WeakReference<Context>, deepLink: String, setUp: CarouselSetUp) {
        context.get()?.let { ctx ->
            NotificationUtils.handleDeeplink(ctx, deepLink, setUp.pnMeta)
            EventTracker.getInstance(ctx).track(setUp.trid ?: "", setUp.source, deepLink,
                    setUp.campaignId, setUp.smtAttributes ?: HashMap(), setUp.customPayload)
        }
        clearNotification()
    }

    /**
     * Deletes every item's downloaded media file, resets the index and image flag, and cancels the
     * notification under its id. It does nothing but null setUpData when there is no set-up.
     */
    private fun clearNotification(): SMTCarouselLandscapePNGenerator {
        setUpData?.let { data ->
            data.carouselList?.let { list ->
                for (item in list) {
                    item.mMediaLocalPath?.let { path -> NotificationUtils.deleteMedia(path) }
                }
            }
            hasImage = true
            currentIndex = 0

            val notificationManager = contextRef.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.cancel(data.notificationId)
        }
        setUpData = null
        return this
    }

    /**
     * Restores the set-up from the "notificationParcel" extra if present, then clears it at once,
     * so the only effect is cleanup of media and the notification. Without that key, whatever
     * setUpData this instance already holds is cleared.
     */
    override fun restoreSetUp(context: Context?, extras: Bundle) {
        if (extras.containsKey("notificationParcel")) {
            val parcelable: Parcelable? = extras.getParcelable("notificationParcel")
            setUpData = parcelable as? CarouselSetUp
        }
        clearNotification()
    }
}
