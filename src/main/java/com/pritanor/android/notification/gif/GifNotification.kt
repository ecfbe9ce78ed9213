/*
 * Shows a push notification whose custom RemoteViews layout plays a GIF frame by frame, through
 * one shared instance. show() stops any earlier playback and builds a builder. It then either
 * starts playback at once for scheduled data or downloads the media first, falling back to a
 * placeholder with a play button or to a standard notification. Taps arrive through handleAction
 * as broadcast extras: key 7 restarts playback, and key 6 records a click, opens the deep link,
 * deletes the media and cancels the notification. The player, last frame, builder and current data
 * are shared state guarded by LOCK on most paths, and every frame repaint rebuilds the builder
 * before notifying.
 */
package com.pritanor.android.notification.gif

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.pritanor.android.R
import com.pritanor.android.event.EventTracker
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.media.MediaDownloader
import com.pritanor.android.media.MediaSourceResolver
import com.pritanor.android.notification.BaseNotification
import com.pritanor.android.notification.NotificationBuilder
import com.pritanor.android.notification.SMTNotificationOptions
import com.pritanor.android.notification.SMTPNActionReceiver
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.utility.NotificationUtils
import java.lang.ref.WeakReference
import java.util.HashMap
import unnamed.AppUtils2

/**
 * Plays animated GIF frames in a RemoteViews notification.
 *
 * Lifecycle:
 *   show()                → builds initial notification, downloads GIF if needed
 *   on play tap (7)       → starts or resumes frame animation
 *   on open tap (6)       → stops playback, clears media, fires deep link
 */
class GifNotification private constructor(private val contextRef: WeakReference<Context>) : BaseNotification() {

    private val TAG: String = this.javaClass.simpleName
    /**
     * Monitor for the mutable fields below; frame callbacks, download callbacks and action
     * handling synchronize on it so that only one thread at a time swaps the player, frame,
     * builder or tracked data.
     */
    private val LOCK = Any()

    /**
     * Player for the current animation; null before any playback and after clearPrevious drops it.
     */
    private var mediaLoader: GifPlayer? = null
    /**
     * Last frame drawn, kept so clearPrevious can repaint it with the play button when playback is
     * interrupted.
     */
    private var bitmap: Bitmap? = null
    /**
     * Replaced by initBuilder before every post, so each notify works from a builder carrying a
     * freshly made click intent.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Data of the notification currently tracked; clearPrevious acts only when its mTrid matches
     * the argument's.
     */
    private var notificationData: SMTNotificationData? = null

    // ── Instance ───────────────────────────────────────────────────────────────

    companion object {
        /**
         * Volatile so other threads see the published instance on the unlocked first check.
         */
        @Volatile private var INSTANCE: GifNotification? = null

        private fun createInstance(contextRef: WeakReference<Context>): GifNotification {
            return GifNotification(contextRef)
        }

        /**
         * Double-checked lazy creation: the first caller's WeakReference is kept for the life of
         * the instance, and references passed on later calls are ignored.
         */
        fun getInstance(context: WeakReference<Context>): GifNotification {
            return INSTANCE ?: synchronized(GifNotification::class.java) {
                INSTANCE ?: createInstance(context).also { INSTANCE = it }
            }
        }
    }

    // ── Cleanup helpers ────────────────────────────────────────────────────────

    private fun clearPrevious(smtNotificationData: SMTNotificationData) {
        // Returns early unless the argument has the same mTrid as the tracked data, so a callback
        // for another notification leaves the current player alone.
        if (notificationData?.mTrid != smtNotificationData.mTrid) return

        // Sampled before stop() so the repaint decision reflects the state at the moment of
        // interruption.
        val wasPlaying = mediaLoader?.isPlaying() ?: false
        mediaLoader?.stop()
        if (wasPlaying) {
            // Leave the last shown frame in place with the play button visible again.
            bitmap?.let { bmp ->
                buildBitmapNotification(bmp, contextRef.get()!!, true, NotificationUtils.getNotificationOptions(contextRef.get()!!), smtNotificationData)
            }
        }
        // With both references dropped, the next play tap creates a new GifPlayer and no old frame
        // is redrawn.
        mediaLoader = null
        bitmap = null
    }

    // ── Public show ────────────────────────────────────────────────────────────

    fun show(context: Context, smtNotificationData: SMTNotificationData, notificationId: Int) {
        // Passing the tracked data to itself makes clearPrevious's mTrid check pass, so any
        // earlier playback is stopped first.
        synchronized(LOCK) { notificationData?.let { clearPrevious(it) } }
        // Every later post, frame repaint, intent parcel and cancel for this data reads this
        // generated id from the data object.
        smtNotificationData.notificationId = NotificationUtils.generateNotificationId()

        // The builder and tracked data are set before showNotification, which reads
        // notificationData to choose the scheduled path.
        initBuilder(context, smtNotificationData)
        notificationData = smtNotificationData
        showNotification(context, smtNotificationData, notificationId)
    }

    // ── Swipe-dismiss persistence ──────────────────────────────────────────────

    override fun restoreNotification(context: Context?, extras: Bundle) {
        // Only extras carrying the parcel are handled, and the parcel is then required to be
        // non-null.
        if (!extras.containsKey("notificationParcel")) return
        val data = extras.getParcelable<SMTNotificationData>("notificationParcel")!!
        synchronized(LOCK) {
            // The notification is gone, so the last frame is not redrawn.
            if (notificationData?.mTrid == data.mTrid) bitmap = null
            // cleanUp stops any matching playback and deletes the downloaded file; because bitmap
            // was just nulled for the tracked notification, clearPrevious has no frame to repaint.
            cleanUp(data)
        }
    }

    // ── Action handler (play tap / open tap) ──────────────────────────────────

    fun handleAction(context: Context, extras: Bundle) {
        // Broadcasts without the action key, or without a parcel, return without doing anything.
        if (!extras.containsKey("gifItemClickedKey")) return

        val smtNotificationData = extras.getParcelable<SMTNotificationData>("notificationParcel")
        if (smtNotificationData == null) return
        when (extras.getInt("gifItemClickedKey")) {

            7 -> {
                // Play button tapped — start or resume frame animation.
                val capturedData = smtNotificationData
                synchronized(LOCK) {
                    // Whatever is tracked is stopped, even another notification's player, before
                    // this data takes over, so the single player field holds only this animation.
                    notificationData?.let { clearPrevious(it) }
                    initBuilder(context, capturedData)
                    notificationData = capturedData
                    // Plays from the already downloaded mMediaLocalPath using a new player.
                    loadMediaAndShow(capturedData, context, NotificationUtils.getNotificationOptions(context))
                }
            }

            6 -> {
                // Open tapped — stop animation and fire deep link.
                val capturedData = smtNotificationData
                synchronized(LOCK) {
                    // cleanUp stops playback only if this data is the tracked one, but it deletes
                    // the media file in either case.
                    cleanUp(capturedData)
                    val notificationTracker = EventTracker.getInstance(context)
                    // A null deep link or attribute payload is replaced with an empty string or an
                    // empty map before recording.
                    notificationTracker.recordNotificationClick(
                        capturedData.mTrid,
                        capturedData.getMPNMeta(),
                        capturedData.mDeepLinkPath ?: "",
                        capturedData.mSource,
                        capturedData.mSmtAttributePayload ?: HashMap(),
                        capturedData.getMIsScheduledPN()
                    )
                    // The deep link is handled before the notification is cancelled by the id that
                    // show generated and that travelled in the parcel.
                    NotificationUtils.handleDeepLink(context, capturedData.mDeepLinkPath ?: "", capturedData.mCustomPayload)
                    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        .cancel(capturedData.notificationId)
                }
            }

            else -> {} // ignore other keys
        }
    }

    // ── Private helpers ────────────────────────────────────────────────────────

    private fun initBuilder(context: Context, smtNotificationData: SMTNotificationData) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Registers the manager with the base class; notify later reads it back through
        // getNotificationManager.
        setNotificationManager(notificationManager)
        val smtTitle = smtNotificationData.mTitle ?: ""
        val smtMessage = smtNotificationData.mMessage ?: ""
        val subText = smtNotificationData.mSubtitle ?: ""
        // A fresh open-action intent is made on every call, so each post carries an intent built
        // from the current data.
        val intent = createClickIntent(context, smtNotificationData)
        // Replaces the shared builder; setContent, setStyle and build calls must come after this
        // to affect what is posted.
        notificationBuilder = createNotificationBuilder(context, smtTitle, smtMessage, subText, intent, smtNotificationData)
    }

    /**
     * Load the GIF animation into the media loader, wiring each decoded frame back to the UI.
     */
    private fun loadMediaAndShow(smtNotificationData: SMTNotificationData, context: Context, notificationOptions: SMTNotificationOptions) {
        // Each call creates a new player and assigns it to the shared field before wiring its
        // listener.
        mediaLoader = GifPlayer()
        mediaLoader?.setFrameListener(object : GifPlayer.FrameListener {
            // Takes LOCK before touching shared fields, since frames are delivered by the player
            // rather than by the caller of loadMediaAndShow.
            override fun onFrame(bitmap: Bitmap?) {
                if (bitmap != null) {
                    synchronized(LOCK) {
                        var isPlayable = false

                        // On the last frame, stop playback and offer the play button again.
                        if (mediaLoader != null && mediaLoader?.getCurrentFrameIndex() == mediaLoader?.getFrameCount()!! - 1) {
                            clearPrevious(smtNotificationData)
                            isPlayable = true
                        }
                        // Stored after clearPrevious so its nulling does not discard the frame
                        // just delivered.
                        this@GifNotification.bitmap = bitmap
                        buildBitmapNotification(bitmap, context, isPlayable, notificationOptions, smtNotificationData)
                    }
                }
            }
        })
        // The file at mMediaLocalPath is read into bytes, and the listener is set before loading
        // and starting.
        mediaLoader?.loadByteArray(MediaSourceResolver.readMedia(smtNotificationData.mMediaLocalPath))
        mediaLoader?.start()
    }

    /**
     * Build (or update) the notification with a new bitmap frame.
     */
    private fun buildBitmapNotification(bitmap: Bitmap, context: Context, isPlayable: Boolean, notificationOptions: SMTNotificationOptions, smtNotificationData: SMTNotificationData) {
        // A whole new RemoteViews is built for every frame rather than patching the previous one.
        val gifLayout = RemoteViews(context.packageName, R.layout.notification_gif_layout)
        gifLayout.setImageViewBitmap(R.id.gif_image, bitmap)
        // The play button and its one-shot play intent appear only when playback has ended or been
        // interrupted; during playback the button is hidden.
        if (isPlayable) {
            gifLayout.setViewVisibility(R.id.gif_icon_play, View.VISIBLE)
            gifLayout.setOnClickPendingIntent(R.id.gif_icon_play, createPlayIntent(smtNotificationData))
        } else {
            gifLayout.setViewVisibility(R.id.gif_icon_play, View.GONE)
        }
        // On API 24 and above, hideLargeIcon hides this view again.
        gifLayout.setImageViewBitmap(R.id.gif_large_icon, NotificationUtils.getBitmap(context, notificationOptions.getLargeIconId()))
        bindTextViews(gifLayout, smtNotificationData)

        // initBuilder replaces the builder, so setContent and hideLargeIcon must follow it to
        // reach the posted notification.
        initBuilder(context, smtNotificationData)
        notificationBuilder?.setContent(gifLayout)
        hideLargeIcon(gifLayout)
        val builtNotification = notificationBuilder?.build()

        if (builtNotification == null) {
            throw NullPointerException()
        } else {
            // Posted under the data's generated id, so each frame replaces the same notification.
            notify(builtNotification, smtNotificationData.notificationId)
        }
    }

    /**
     * Shows the placeholder image with a play button, or falls back to a standard
     * notification when the GIF is not playable.
     */
    private fun setupGifViews(context: Context, notificationOptions: SMTNotificationOptions, smtNotificationData: SMTNotificationData, isPlayable: Boolean) {
        val gifLayout = RemoteViews(context.packageName, R.layout.notification_gif_layout)

        // True only from a successful download whose data is no longer the tracked one; the
        // placeholder and play button let the user start it later.
        if (isPlayable) {
            gifLayout.setImageViewBitmap(
                R.id.gif_image,
                NotificationUtils.getBitmap(context, notificationOptions.getPlaceHolderIcon())
            )
            gifLayout.setViewVisibility(R.id.gif_icon_play, View.VISIBLE)
            gifLayout.setOnClickPendingIntent(R.id.gif_icon_play, createPlayIntent(smtNotificationData))

            bindTextViews(gifLayout, smtNotificationData)
            synchronized(LOCK) {
                initBuilder(context, smtNotificationData)
                notificationBuilder?.setContent(gifLayout)
                hideLargeIcon(gifLayout)
                val builtNotification = notificationBuilder?.build()
                if (builtNotification == null) throw NullPointerException() else notify(builtNotification, smtNotificationData.notificationId)
            }
        } else {
            gifLayout.setViewVisibility(R.id.gif_icon_play, View.GONE)
            // The GIF layout is not posted here. A standard notification is rendered instead; its
            // tap is this class's open action, which the receiver hands GIF messages to.
            object : NotificationBuilder() {
                override fun createContentIntent(context: Context, data: SMTNotificationData): PendingIntent =
                    createClickIntent(context, data)
            }.build(context, smtNotificationData)
        }
    }

    /**
     * Show the initial notification, downloading the GIF first if necessary.
     */
    private fun showNotification(context: Context, smtNotificationData: SMTNotificationData, notificationId: Int) {
        val notificationOptions = NotificationUtils.getNotificationOptions(context)

        // Scheduled data skips the download and plays from the existing mMediaLocalPath;
        // notificationData here is the data that show just stored.
        if (notificationData != null && notificationData?.getMIsScheduledPN() == 1) {
            synchronized(LOCK) {
                notificationData = smtNotificationData
                // The plain notification is posted before playback starts. Frames then replace its
                // content view with the GIF layout.
                initBuilder(context, smtNotificationData)
                val builtNotification = notificationBuilder?.build()

                if (builtNotification == null) {
                    throw NullPointerException()
                } else {
                    notify(builtNotification, smtNotificationData.notificationId)
                }
                // Playback starts only after the plain notification has been posted under the same
                // id.
                loadMediaAndShow(smtNotificationData, context, notificationOptions)
            }
        } else {
            val mediaDownloader = MediaDownloader()
            // Callbacks may arrive after another show call has changed the tracked data, which is
            // why onSuccess compares mTrid under LOCK.
            mediaDownloader.downloadMedia(context, smtNotificationData, object : MediaDownloader.DownloadListener {
                override fun onFailure(smtNotificationData: SMTNotificationData) {
                    setupGifViews(context, notificationOptions, smtNotificationData, false)
                }

                override fun onSuccess(smtNotificationData: SMTNotificationData) {
                    try {
                        val localPath = smtNotificationData.mMediaLocalPath
                        // A null or empty path falls back to the standard notification, just like
                        // a failed download.
                        if (localPath != null && !localPath.equals("", ignoreCase = true)) {
                            synchronized(LOCK) {
                                // If the data is still tracked, playback starts and the plain
                                // notification is posted. If another show has happened since, a
                                // placeholder with a play button is offered instead.
                                if (notificationData?.mTrid == smtNotificationData.mTrid) {
                                    notificationData = smtNotificationData
                                    loadMediaAndShow(smtNotificationData, context, notificationOptions)
                                    initBuilder(context, smtNotificationData)
                                    val builtNotification = notificationBuilder?.build()
                                    if (builtNotification == null) throw NullPointerException() else notify(builtNotification, smtNotificationData.notificationId)
                                } else {
                                    setupGifViews(context, notificationOptions, smtNotificationData, true)
                                }
                            }
                        } else {
                            setupGifViews(context, notificationOptions, smtNotificationData, false)
                        }
                    } catch (e: Exception) {
                        // Exceptions from building or posting, including the explicit
                        // NullPointerException, are logged here and not passed on to the
                        // downloader.
                        AppUtils2.logException(TAG, "TAG", e, SMTLogger, TAG)
                    }
                }
            })
        }
    }

    private fun createClickIntent(context: Context, smtNotificationData: SMTNotificationData): PendingIntent {
        // Truncating the millisecond clock to Int keeps its low 32 bits. With FLAG_UPDATE_CURRENT,
        // two intents made in the same millisecond share one PendingIntent, and the later call
        // overwrites its extras.
        val requestCode = System.currentTimeMillis().toInt()
        val intentExtras = Bundle()
        intentExtras.putString("type", smtNotificationData.getMNotificationType())
        intentExtras.putInt("gifItemClickedKey", 6) // open action
        intentExtras.putParcelable("notificationParcel", smtNotificationData)
        val openIntent = Intent(context, SMTPNActionReceiver::class.java)
        openIntent.putExtras(intentExtras)
        return PendingIntent.getBroadcast(context, requestCode, openIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Returns null once the weak context has been cleared, and that null is then passed on to the
     * play button.
     */
    private fun createPlayIntent(smtNotificationData: SMTNotificationData): PendingIntent? {
        contextRef.get()?.let { context ->
            val intent = Intent(context, SMTPNActionReceiver::class.java)
            val bundle = Bundle()
            bundle.putString("type", smtNotificationData.getMNotificationType()!!)
            bundle.putInt("gifItemClickedKey", 7) // play action
            bundle.putParcelable("notificationParcel", smtNotificationData)
            intent.putExtras(bundle)
            // A fresh id from generateNotificationId serves as the request code, and FLAG_ONE_SHOT
            // lets this PendingIntent be sent only once.
            return PendingIntent.getBroadcast(context, NotificationUtils.generateNotificationId(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        }
        return null
    }

    private fun bindTextViews(gifLayout: RemoteViews, smtNotificationData: SMTNotificationData) {
        // Only title and message are bound here; the subtitle reaches the notification through
        // initBuilder.
        gifLayout.setTextViewText(R.id.gif_title, smtNotificationData.mTitle)
        gifLayout.setTextViewText(R.id.gif_message, smtNotificationData.mMessage)
    }

    /**
     * Stops playback for the given data object and deletes its downloaded media.
     */
    private fun cleanUp(smtNotificationData: SMTNotificationData) {
        clearPrevious(smtNotificationData)
        val mediaPath = smtNotificationData.mMediaLocalPath
        // A null or empty path means nothing was downloaded, so no delete is attempted.
        if (mediaPath != null && mediaPath.length > 0) {
            NotificationUtils.deleteFile(mediaPath)
        }
    }

    private fun notify(builtNotification: Notification, notificationId: Int) {
        // Java monitors are reentrant, so callers that already hold LOCK do not block here.
        synchronized(LOCK) {
            val manager = getNotificationManager()
            manager?.notify(notificationId, builtNotification)
        }
    }

    /**
     * On API 24+ hides the large icon view, applies the notification style and
     * clears the builder's large icon.
     */
    private fun hideLargeIcon(gifLayout: RemoteViews) {
        // Below API 24 the layout and builder are left unchanged, so the large icon stays visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            gifLayout.setViewVisibility(R.id.gif_large_icon, View.GONE)
            notificationBuilder?.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            notificationBuilder?.setLargeIcon(null)
        }
    }
}
