/*
 * Builds and drives a custom audio notification with play/pause, close and body ("other region")
 * click targets, through one process-wide instance. showAudioNotification gives the notification a
 * fresh id and downloads media when needed. It then posts the notification stopped, or without
 * playback buttons if the download fails. Each click target is a broadcast PendingIntent to
 * SMTPNActionReceiver carrying the parcel, type audio and "audio_clicked_key", and the receiver
 * calls back into handleActionIntent. handleActionIntent starts or stops SMTMusicService, deletes
 * the media file, cancels the notification and tracks event 13 or 14. nBuilder and
 * notificationManager are instance state overwritten by every build, so buildNotification must set
 * them before they are read.
 */
package com.pritanor.android.notification.audio

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.pritanor.android.R
import com.pritanor.android.event.EventTracker
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.media.MediaDownloader
import com.pritanor.android.notification.BaseNotification
import com.pritanor.android.notification.NotificationType
import com.pritanor.android.notification.SMTPNActionReceiver
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.utility.NotificationUtils

/**
 * Generate audio notifications.
 */
class AudioNotification private constructor() : BaseNotification() {

    /**
     * Double-checked locking: the volatile read skips the lock once set, and the second null check
     * inside the lock stops two threads from each creating an instance.
     */
    companion object {
        @Volatile
        private var instance: AudioNotification? = null

        private fun createInstance(): AudioNotification = AudioNotification()

        fun getInstance() = instance ?: synchronized(AudioNotification::class.java) {
            instance ?: createInstance().also { instance = it }
        }
    }

    /**
     * Assigned in buildNotification and read by buildNotificationWithViews, so building views
     * before a build has run throws UninitializedPropertyAccessException.
     */
    lateinit var nBuilder: NotificationCompat.Builder
    private val tag: String = AudioNotification::class.java.simpleName

    /**
     * Prepare and trigger audio notification.
     */
    fun showAudioNotification(context: Context, notificationData: SMTNotificationData, contentDuration: Int) {
        // Later intents carry this parcel and its id, so every cancel and re-post targets the same
        // notification.
        notificationData.notificationId = NotificationUtils.nextId()
        prepareNotification(context,notificationData)

        val isScheduledPN = notificationData.mIsScheduledPN
        // Media is downloaded when the local path is null or empty or the PN is not a scheduled one
        val isMediaPathEmpty = notificationData.mMediaLocalPath.isNullOrEmpty()

        // The download is skipped only when the PN is scheduled (value 1) and a local path already
        // exists. Example: scheduled 1 with a stored path shows at once, but scheduled 0 downloads
        // even with a path.
        if (isMediaPathEmpty || isScheduledPN != 1) {
            MediaDownloader().downloadMedia(context, notificationData, object : MediaDownloader.DownloadListener {
                // Uses the captured notificationData, not the callback argument.
                override fun onDownloadSuccess(notification: SMTNotificationData) {
                    showInitialNotification(context,notificationData)
                }

                // The empty local path makes createRemoteViews hide play and close, so only the
                // body click stays usable.
                override fun onDownloadFailed(notification: SMTNotificationData) {
                    //Build normal notification with only Other region button
                    notificationData.isPlaying = false
                    notificationData.action = "ACTION_NO_MUSIC"
                    notificationData.mMediaLocalPath = ""
                    buildNotification(context, notificationData, true)
                }

            })
        } else {
            showInitialNotification(context,notificationData)
        }
    }

    /**
     * Shows the initial notification with playback stopped.
     */
    private fun showInitialNotification(context: Context,notificationData: SMTNotificationData){
        // Every notification starts paused, so the first button shown is Play.
        notificationData.isPlaying = false
        notificationData.action = "ACTION_INIT"
        val parcelBundle = Bundle()
        parcelBundle.putParcelable("notificationParcel", notificationData)
        buildNotification(context,notificationData, true)
    }
    /**
     * Build a custom notification
     *
     * @return Notification
     */
    fun buildNotification(context: Context, audioParcel: SMTNotificationData, isCreateNew: Boolean): Notification {

        // Stored in the inherited field so that refreshNotification and the notify call below use
        // the same manager.
        this.notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val title = audioParcel.mTitle ?: ""
        val message = audioParcel.mMessage ?: ""
        // The channel id is taken from mSubtitle, and an empty string is used when it is null.
        val channelId = audioParcel.mSubtitle ?: ""

        val remoteView = createRemoteViews(context, audioParcel)

        // Built before the remote views are used, and it also sets audioParcel.action as a side
        // effect.
        val otherRegionPendingIntent = createOtherRegionPendingIntent(context, audioParcel)
        nBuilder = buildBuilder(context, title, message, channelId, otherRegionPendingIntent, audioParcel)
        val notification = buildNotificationWithViews(remoteView)

        // With isCreateNew false the notification is only returned, not posted.
        if (isCreateNew) {
            notificationManager?.notify(audioParcel.notificationId, notification)
        }
        return notification
    }

    /**
     * Update notification with updated status and trigger it
     */
    fun refreshNotification(context: Context, audioParcel: SMTNotificationData) {
        this.notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Cancels and then re-posts under the same id, so the new play/pause state replaces the
        // old views.
        notificationManager?.cancel(audioParcel.notificationId)
        buildNotification(context, audioParcel, true)
    }

    /**
     * Check for audio clicked and perform action accordingly
     */
    fun handleActionIntent(context: Context, intentExtras: Bundle) {
        // A parcel of another type is ignored, and then no action runs.
        var audioParcel: SMTNotificationData? = null
        if (intentExtras.containsKey("notificationParcel")) {
            intentExtras.get("notificationParcel")?.let {
                if (it is SMTNotificationData) audioParcel = it
            }
        }
        audioParcel?.let { _mNotificationData ->
            val actionType = if (intentExtras.containsKey("audio_clicked_key")) {
                intentExtras.get("audio_clicked_key")
            } else {
                "ACTION_PAUSE"
            }

            // Unknown action strings do nothing.
            when (actionType) {
                "ACTION_PLAY" -> {
                    _mNotificationData.isPlaying = true
                    startPlayPauseService(context, _mNotificationData)
                }
                "ACTION_PAUSE" -> {
                    _mNotificationData.isPlaying = false
                    startPlayPauseService(context, _mNotificationData)
                }
                "ACTION_CLOSE" -> {
                    _mNotificationData.isPlaying = false
                    // Passing true also cancels the notification and tracks event 14.
                    stopAndCleanup(intentExtras, context, true)
                }
                "audio_other_region_clicked" -> {
                    handleOtherRegionClick(context, _mNotificationData)
                }
            }
        }
    }

    /**
     * Handle "other-region" click event of audio notification
     */
    private fun handleOtherRegionClick(context: Context, audioParcel: SMTNotificationData?) {
        audioParcel?.let { notificationData ->
            try {
                // A null deep link becomes an empty string for both the click event and tracking.
                val deeplink = notificationData.mDeepLinkPath ?: ""
                // Send click event
                NotificationUtils.sendClickEvent(context, deeplink, notificationData.mCustomPayload)

                // Stop music service and clean up
                stopMusicService(context = context, audioParcel = notificationData)
                // The service is told to stop before the file is deleted and the notification
                // removed.
                releaseMediaFile(notificationData)
                cancelNotification(context, notificationData)

                // Track click event of notification
                trackNotificationEvent(context, 13, notificationData.mDeepLinkPath, notificationData)

            } catch (e: Exception) {
                // Any failure skips the remaining steps, including tracking, and is only logged.
                SMTLogger.e(tag, "Unable to send notification's pendingIntent")
            }
        }
    }

    /**
     * Start 'SMTMusicService' service to either play or pause the local audio.
     */
    private fun startPlayPauseService(context: Context, audioParcel: SMTNotificationData) {
        // The parcel travels as "notificationParcel" with its action set to play/pause, and the
        // service reads isPlaying to decide what to do.
        val intent = Intent(context, SMTMusicService::class.java)
        intent.action = "ACTION_PLAY_PAUSE"

        audioParcel.action = "ACTION_PLAY_PAUSE"
        val parcelBundle = Bundle()
        parcelBundle.putParcelable("notificationParcel", audioParcel)
        intent.putExtras(parcelBundle)

        // From Android O, background starts need startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    /**
     * Stop 'SMTMusicService' service
     */
    private fun stopMusicService(context: Context, audioParcel: SMTNotificationData?) {
        audioParcel?.let {
            val intent = Intent(context, SMTMusicService::class.java)
            it.action = "ACTION_STOP"
            val parcelBundle = Bundle()
            parcelBundle.putParcelable("notificationParcel", it)
            intent.putExtras(parcelBundle)

            // Stopping uses a plain startService call on every API level.
            context.startService(intent)
        }
    }

    /**
     * Delete the local media file, if a path is set
     */
    private fun releaseMediaFile(audioParcel: SMTNotificationData) {
        // A null path deletes nothing; an empty path is still passed to deleteMediaFile.
        audioParcel.mMediaLocalPath?.let { audioFilePath ->
            NotificationUtils.deleteMediaFile(audioFilePath)
        }
    }

    /**
     * Cancel this notification
     */
    private fun cancelNotification(context: Context, audioParcel: SMTNotificationData) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(audioParcel.notificationId)
    }

    /**
     * Create a remote view
     */
    private fun createRemoteViews(context: Context, audioParcel: SMTNotificationData): RemoteViews {

        // Supplies the large icon resource for the layout.
        val notificationOptions = NotificationUtils.getNotificationOptions(context)

        val notificationRemoteViews = RemoteViews(context.packageName, R.layout.notification_audio_layout)

        /*
         * If background playback is going ON, display Pause icon.
         * If playback is paused, display Play icon.
         * */
        if (audioParcel.isPlaying == true) {
            // The play button shows Pause while playing, matching the action bound in
            // bindPlayButtons.
            notificationRemoteViews.setImageViewResource(R.id.audio_icon_play, R.drawable.ic_audio_pause)
        } else {
            notificationRemoteViews.setImageViewResource(R.id.audio_icon_play, R.drawable.ic_audio_play)
        }

        notificationRemoteViews.setImageViewResource(R.id.audio_icon_close, R.drawable.ic_audio_close)
        notificationRemoteViews.setImageViewResource(R.id.audio_large_icon, notificationOptions.largeIconId)

        // If music file path is empty, hide the music icons and keep only Other region button visible.
        audioParcel.mMediaLocalPath?.let {
            // Only an empty path hides the buttons; a null path keeps them visible. The
            // download-failure path sets the path to "" so that it takes this branch.
            val emptyStatus = it.isEmpty()
            if (emptyStatus) {
                notificationRemoteViews.setViewVisibility(R.id.audio_icon_play, View.GONE)
                notificationRemoteViews.setViewVisibility(R.id.audio_icon_close, View.GONE)
            }
        }

        notificationRemoteViews.apply {
            setTextViewText(R.id.audio_title, audioParcel.mTitle)
            setTextViewText(R.id.audio_message, audioParcel.mMessage)

            // Bind Music options
            bindPlayButtons(this, context, audioParcel)
        }

        return notificationRemoteViews
    }

    /**
     * Set click listener for music buttons
     */
    private fun bindPlayButtons(remoteViews: RemoteViews, context: Context, audioParcel: SMTNotificationData) {
        // Bind play pause buttons
        if (audioParcel.isPlaying == true) {
            // The button's intent is the opposite of the current state: when isPlaying is true a
            // click pauses, otherwise it plays.
            val pausePendingIntent = createActionPendingIntent(context, "ACTION_PAUSE", audioParcel)
            remoteViews.setOnClickPendingIntent(R.id.audio_icon_play, pausePendingIntent)
        } else {
            val playPendingIntent = createActionPendingIntent(context, "ACTION_PLAY", audioParcel)
            remoteViews.setOnClickPendingIntent(R.id.audio_icon_play, playPendingIntent)
        }

        // Set click listener to close button
        val closePendingIntent = createActionPendingIntent(context, "ACTION_CLOSE", audioParcel)
        remoteViews.setOnClickPendingIntent(R.id.audio_icon_close, closePendingIntent)
    }

    /**
     * Create a pending intent for actions of audio notification
     */
    private fun createActionPendingIntent(context: Context, clickKey: String, audioParcel: SMTNotificationData): PendingIntent {
        val receiverIntent = Intent(context, SMTPNActionReceiver::class.java)
        val bundle = Bundle()
        bundle.putString("type", NotificationType.AUDIO.value)
        bundle.putString("audio_clicked_key", clickKey)
        bundle.putParcelable("notificationParcel", audioParcel)
        receiverIntent.putExtras(bundle)
        // A new request code per intent keeps the PendingIntents distinct so they do not replace
        // each other, and FLAG_ONE_SHOT lets each be sent only once; a refresh creates fresh ones.
        return PendingIntent.getBroadcast(context, NotificationUtils.nextId(), receiverIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Create a pending intent for Other region of audio notification
     */
    private fun createOtherRegionPendingIntent(context: Context, audioParcel: SMTNotificationData): PendingIntent {
        val otherRegionPendingIntent: PendingIntent
        val mRequestCode = NotificationUtils.nextId()

        // Set click event for child views with respective request code and action
        audioParcel.action = "audio_other_region_clicked"

        val mBundle = Bundle()
        mBundle.putString("type", NotificationType.AUDIO.value)
        mBundle.putString("audio_clicked_key", "audio_other_region_clicked")
        mBundle.putParcelable("notificationParcel", audioParcel)
        val otherRegionIntent = Intent(context, SMTPNActionReceiver::class.java)
        otherRegionIntent.putExtras(mBundle)
        // FLAG_UPDATE_CURRENT lets the newest extras replace those of a matching PendingIntent.
        otherRegionPendingIntent = PendingIntent.getBroadcast(context, mRequestCode, otherRegionIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        return otherRegionPendingIntent
    }

    /**
     * Build a notification view for different versions of operating systems.
     */
    private fun buildNotificationWithViews(remoteView: RemoteViews): Notification {
        val notification: Notification

        // From Android N the custom layout becomes the expanded view under the decorated style,
        // the large icon is hidden and no collapsed custom view is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remoteView.setViewVisibility(R.id.audio_large_icon, View.GONE)
            nBuilder.apply {
                setCustomBigContentView(remoteView)
                setStyle(NotificationCompat.DecoratedCustomViewStyle())
                setCustomContentView(null)
            }

            notification = nBuilder.build()
        } else {
            notification = nBuilder.build()
            // Older versions set the expanded view directly on the built notification.
            notification.bigContentView = remoteView
        }

        return notification
    }

    /**
     * Handle a scenario when a notification is received via broadcast receiver.
     *
     * @param intentExtras Communication medium
     * @param context Passed context reference
     */
    override fun handleBroadcastExtras(context: Context?, intentExtras: Bundle) {
        // Called for dismissals through dispatchActionEvent: it stops playback and deletes media
        // but leaves cancelling and tracking to the caller.
        context?.let {
            val bundle = intentExtras

            if (bundle.containsKey("notificationParcel")) {
                stopAndCleanup(intentExtras, context, false)
            }
        }
    }

    /**
     * Stop playback and delete the media file; if [showClickEvent] is set,
     * also cancel the notification and track the close event.
     **/
    fun stopAndCleanup(intentExtras: Bundle, context: Context, showClickEvent: Boolean) {
        var audioParcel: SMTNotificationData? = null

        intentExtras.apply {
            // Without a parcel nothing is stopped, deleted or tracked, even when showClickEvent is
            // true.
            getParcelable<SMTNotificationData>("notificationParcel")?.let { notificationData ->
                audioParcel = notificationData

                stopMusicService(context, audioParcel)
                releaseMediaFile(notificationData)
            }
        }

        if (showClickEvent) {
            audioParcel?.let {
                // Cancel notification
                cancelNotification(context, it)

                // Track click event of notification
                trackNotificationEvent(context, 14, null, it)
            }
        }
    }

    /**
     * Track click event of current notification.
     */
    private fun trackNotificationEvent(context: Context, eventId: Int, otherRegionDeeplink: String?, audioParcel: SMTNotificationData) {
        // 13 tracks with deep link and attribute payload, 14 uses the shorter tracking call, and
        // any other id is ignored.
        when (eventId) {
            13 -> {   //When other region of audio PN is clicked
                EventTracker.getInstance(context)
                        .trackEvent(
                                audioParcel.mTrid,
                                audioParcel.mPNMeta,
                                otherRegionDeeplink ?: "",
                                audioParcel.mSource,
                                audioParcel.mSmtAttributePayload ?: hashMapOf(),
                                audioParcel.mIsScheduledPN)
            }
            14 -> {   //When Close button is clicked
                EventTracker.getInstance(context)
                        .trackEvent(
                                audioParcel.mTrid,
                                audioParcel.mPNMeta,
                                audioParcel.mSource,
                                audioParcel.mIsScheduledPN)
            }
        }
    }
}
