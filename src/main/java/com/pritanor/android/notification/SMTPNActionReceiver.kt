/*
 * Routes broadcasts from notification clicks and dismissals to per-type handlers, tracking, local
 * broadcasts and notification cancellation. The delete action goes to handleDismiss, which tracks
 * the dismissal and then calls dispatchActionEvent with the dismissed action. Other intents are
 * routed by the bundle's "type" to carousel navigation or to audio, big image, simple and GIF
 * click handling. Bundles not matched there must carry "smatechAction", and then go to
 * handleActionClick, which tracks, cancels, dispatches the clicked action and sends the click
 * event. dispatchActionEvent is the shared fan-out: it sends a local broadcast and then runs the
 * cleanup for the notification's type.
 */
package com.pritanor.android.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pritanor.android.event.EventTracker
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.audio.AudioNotification
import com.pritanor.android.notification.carousel.CarouselPortraitNotification
import com.pritanor.android.notification.carousel.CarouselSetUp
import com.pritanor.android.notification.carousel.SMTCarouselLandscapePNGenerator
import com.pritanor.android.notification.gif.GifNotification
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.utility.NotificationUtils
import java.lang.ref.WeakReference

/**
 * [SMTPNActionReceiver] is a generic [BroadcastReceiver], responsible for handling broadcasts triggered
 * by click and dismiss events performed on notifications.
 */
class SMTPNActionReceiver : BroadcastReceiver() {

    /**
     * Log tag passed to every SMTLogger call in this receiver.
     */
    private val tag: String = SMTPNActionReceiver::class.java.simpleName

    /**
     * A null intent or an intent without extras does nothing; each handled branch returns early,
     * so at most one handler runs per broadcast.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            when {
                intent != null -> {
                    // The delete action is checked first, so a dismissal never reaches the click
                    // routing even when its extras carry a "type"; a delete intent without extras
                    // is dropped without tracking.
                    if (intent.action != null && intent.action == "com.pritanor.android.notif_action_delete") {
                        intent.extras?.let {
                            handleDismiss(context, it)
                        }
                        return
                    }
                    val bundle = intent.extras

                    if (bundle != null) {
                        //When click on notification body, run this block
                        if (bundle.containsKey("type") && intent.action != "smartechNotificationListener") {
                                // Intents with the "smartechNotificationListener" action skip this
                                // per-type routing and fall through to the "smatechAction" check
                                // below, even when they carry a type.
                                val notificationType = bundle.get("type")
                            when (notificationType) {
                                // Carousel clicks only move between images; no click broadcast is
                                // sent and the notification is not cancelled here.
                                NotificationType.CAROUSEL_PORTRAIT.value, NotificationType.CAROUSEL_LANDSCAPE.value -> {
                                    context?.let { _context ->
                                        handleCarouselClick(_context, bundle)
                                    }
                                    return
                                }
                                NotificationType.AUDIO.value -> {
                                    context?.let { _context ->
                                        sendLocalBroadcast(_context, bundle, "com.smartech.EVENT_PN_CLICKED")
                                        // The handler decides between play, pause, close and
                                        // other-region clicks from "audio_clicked_key".
                                        AudioNotification.getInstance().handleActionIntent(_context, bundle)
                                        // This cancel runs after every audio action, including
                                        // play and pause, because audio bundles always carry
                                        // "notificationParcel".
                                        cancelNotificationFromBundle(_context, bundle)
                                    }
                                    return
                                }
                                NotificationType.BIG_IMAGE.value -> {
                                    context?.let { _context ->
                                        sendLocalBroadcast(_context, bundle, "com.smartech.EVENT_PN_CLICKED")
                                        BigImageNotification().handleClick(_context, bundle)
                                        cancelNotificationFromBundle(_context, bundle)
                                    }
                                    return
                                }
                                NotificationType.SIMPLE.value -> {
                                    context?.let { _context ->
                                        sendLocalBroadcast(_context, bundle, "com.smartech.EVENT_PN_CLICKED")
                                        NotificationBuilder().handleClick(_context, bundle)
                                        cancelNotificationFromBundle(_context, bundle)
                                    }
                                    return
                                }
                                NotificationType.GIF.value -> {
                                    context?.let { _context ->
                                        sendLocalBroadcast(_context, bundle, "com.smartech.EVENT_PN_CLICKED")
                                        // Unlike the other click types, the GIF branch does not
                                        // call cancelNotificationFromBundle.
                                        GifNotification.getInstance(WeakReference(_context))
                                                .handleAction(_context, bundle)
                                    }
                                    return
                                }
                            }
                        }

                        // Untyped bundles, listener intents and types not matched above are
                        // ignored unless they carry this key.
                        if(!bundle.containsKey("smatechAction")){
                            return
                        }
                        handleActionClick(context, bundle)
                        SMTLogger.d(tag, "handled notification: $bundle")
                    }
                }
            }
        } catch (_thr: Throwable) {
            // Any Throwable from a handler or a failed cast ends here and is logged, so the
            // broadcast is dropped rather than crashing the receiver.
            _thr.printStackTrace()
            SMTLogger.e(tag, ": error handling notification $_thr")
        }
    }

    /**
     * Clears any individual notification associated with [bundle].
     */
    private fun cancelNotificationFromBundle(context: Context?, bundle: Bundle) {
        // -1 marks that no id was found, and then nothing is cancelled.
        var notificationId: Int = -1
        // The notification parcel wins; the carousel setup is read only when it is absent.
        // Example: a bundle holding only a CarouselSetUp whose notificationId is 42 cancels
        // notification 42.
        val notificationData = bundle.getParcelable<SMTNotificationData>("notificationParcel")
        if (notificationData != null) {
            notificationId = notificationData.notificationId
        } else {
            bundle.getParcelable<CarouselSetUp>("com.pritanor.android.CAROUSEL_SET_UP_KEY")?.run {
                notificationId = this.notificationId
            }
        }

        if (notificationId != -1) {
            cancelNotification(context, notificationId)
        }
    }

    /**
     * This function takes into account the type of click as well as
     * all the required data to perform and broadcast the event.
     *
     * @param context The context at the time of instantiation, used to
     * track the click event and send the click broadcast
     * @param bundle The actual data required to extract click related information
     */
    private fun handleActionClick(context: Context?, bundle: Bundle) {
        // A non-String value under "actionDeeplink" makes the cast throw, which onReceive catches;
        // a missing key gives an empty deep link.
        val deepLink: String = when {
            bundle.containsKey("actionDeeplink") -> bundle.get("actionDeeplink") as String
            else -> ""
        }

        // This stays null when there is no parcel, and the click event is then sent with a null
        // custom payload.
        var notificationData: SMTNotificationData? = null
        if (bundle.containsKey("notificationParcel")) {
            bundle.get("notificationParcel")?.let {
                // A parcel of another type makes this cast throw, and tracking, cancel and
                // dispatch are skipped.
                notificationData = it as SMTNotificationData
                //Track PN Event
                context?.let { _ctx ->
                    EventTracker.getInstance(_ctx)
                            .trackEvent(
                                    it.mTrid,
                                    it.mPNMeta,
                                    deepLink,
                                    it.mSource,
                                    it.mSmtAttributePayload ?: hashMapOf(),
                                    it.mIsScheduledPN)
                }

                notificationData?.let { data ->
                    cancelNotification(context, data.notificationId)
                }
                // The bundle's type is overwritten with the parcel's own type, so
                // dispatchActionEvent chooses the cleanup by what the parcel says it is.
                bundle.putString("type", it.mNotificationType)
                dispatchActionEvent(context, bundle, "com.smartech.EVENT_PN_CLICKED")
            }
        }

        //Broadcast click event
        context?.let {
            //Send "click" event
            NotificationUtils.sendClickEvent(
                    it,
                    deepLink,
                    notificationData?.mCustomPayload)
        }
    }

    /**
     * Clears an active notification if present.
     */
    private fun cancelNotification(context: Context?, notificationId: Int) {
        (context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)
    }

    /**
     * getInt gives 0 when the key is missing, and 0 or a negative count leaves the carousel
     * unchanged.
     */
    private fun handleCarouselClick(context: Context, bundle: Bundle) {
        var carouselCount: Int = bundle.getInt("carouselItemClicked")
        // A missing or wrongly typed setup parcel makes this cast throw, and onReceive catches the
        // exception.
        val carouselSetup: CarouselSetUp =
                bundle.getParcelable<Parcelable>("com.pritanor.android.CAROUSEL_SET_UP_KEY") as CarouselSetUp
        val notificationType = bundle.getString("type")

        //If counter > 0, display new image
        if (carouselCount > 0) {
            //Display next image
            if (notificationType == NotificationType.CAROUSEL_PORTRAIT.value) {
                // Any type other than portrait, including a null type, goes to the landscape
                // generator.
                CarouselPortraitNotification(WeakReference(context)).handleAction(carouselCount,carouselSetup)
            } else {
                SMTCarouselLandscapePNGenerator(WeakReference(context)).handleAction(carouselCount,carouselSetup)
            }
        }
    }


    /**
     * Broadcast the respective operation on the basis of notification [type].
     *
     * @param context context at the time of instantiation
     * @param bundle the actual data received from click event
     * @param broadCastOn action of the local broadcast which defines the operation
     */
    private fun dispatchActionEvent(context: Context?, bundle: Bundle,broadCastOn:String) {
        // With a null context neither the broadcast nor the cleanup runs.
        context?.let {
            // The whole bundle is forwarded as extras, and the broadcast is sent before the
            // type-specific cleanup; types not listed below get only the broadcast.
            sendLocalBroadcast(it, bundle, broadCastOn)
            val type = bundle.get("type")
            when (type) {
                NotificationType.AUDIO.value -> {
                    // For audio this stops playback and deletes the media file without cancelling
                    // or tracking.
                    AudioNotification.getInstance().handleBroadcastExtras(it, bundle)
                }
                NotificationType.BIG_IMAGE.value -> {
                    BigImageNotification().handleDismiss(it, bundle)
                }
                NotificationType.SIMPLE.value -> {
                    NotificationBuilder().handleDismiss(it, bundle)
                }
                NotificationType.CAROUSEL_LANDSCAPE.value -> {
                    SMTCarouselLandscapePNGenerator(WeakReference(it)).restoreSetUp(it, bundle)
                }
                NotificationType.CAROUSEL_PORTRAIT.value -> {
                    CarouselPortraitNotification(WeakReference(it)).restoreSetUp(it, bundle)
                }
                NotificationType.GIF.value -> {
                    GifNotification.getInstance(WeakReference(it))
                            .handleDismiss(it, bundle)
                }
            }
        }
    }

    /**
     * Sends a local broadcast with [localBroadcastOn] as action and [extra] as extras.
     *
     * @param context Needs a context at the time when the event happens.
     * @param extra Actual details of the operation.
     */
    private fun sendLocalBroadcast(context: Context, extra: Bundle, localBroadcastOn: String) {
        Intent(localBroadcastOn).also {
            it.putExtras(extra)
            LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(it)
        }
    }

    /**
     * Perform Dismiss action and track operation
     *
     * @param context At the time of instantiation.
     * @param bundle Actual data received according to the dismiss event.
     */
    private fun handleDismiss(context: Context?, bundle: Bundle) {
        //Track PN Event
        if (bundle.containsKey("notificationParcel")) {
            // When the value is an SMTNotificationData its fields are used; otherwise it is cast
            // to CarouselSetUp, whose sortOrder, messageId, importance and metaData fill the same
            // four tracking arguments.
            bundle.get("notificationParcel").let {

                val isSmartechNotification = it is SMTNotificationData

                val isScheduledPN = if (isSmartechNotification) {
                    (it as SMTNotificationData).mIsScheduledPN
                } else {
                    (it as CarouselSetUp).sortOrder
                }

                val trid = if(isSmartechNotification){
                    (it as SMTNotificationData).mTrid
                } else {
                    (it as CarouselSetUp).messageId
                }

                val sourceType = if(isSmartechNotification){
                    (it as SMTNotificationData).mSource
                } else {
                    (it as CarouselSetUp).importance
                }

                val pnMeta = if(isSmartechNotification){
                    (it as SMTNotificationData).mPNMeta
                } else {
                    (it as CarouselSetUp).metaData
                }


                // This uses the four-argument tracking call, which has no deep link or attribute
                // payload, and it is skipped when context is null.
                context?.let { ctx ->
                    EventTracker.getInstance(ctx)
                            .trackEvent(
                                    trid!!,
                                    pnMeta, sourceType, isScheduledPN)
                }
            }
        }
        // Runs whether or not a parcel was present, so every dismissal with extras and a context
        // sends the dismissed broadcast.
        dispatchActionEvent(context, bundle, "com.smartech.EVENT_PN_DISMISSED")
    }
}
