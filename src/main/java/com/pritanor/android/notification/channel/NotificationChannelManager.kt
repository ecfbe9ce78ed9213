/*
 * Creates, lists and deletes Android notification channels and channel groups through a single
 * shared manager that holds the application context only weakly. Every operation fetches the
 * system NotificationManager from that context and does nothing below Android O. Exceptions are
 * logged rather than thrown, so a failed call yields null or no change. getChannelId links the
 * parts: it asks channelExists about the requested id and, when that finds nothing, builds and
 * registers the default channel through createChannel.
 */
package com.pritanor.android.notification.channel

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.utility.NotificationUtils
import java.lang.ref.WeakReference

/**
 * The constructor is private, so instances come only from getInstance in the companion object.
 */
internal class NotificationChannelManager
    private constructor(private val contextRef: WeakReference<Context>) {

        private val TAG: String = this::class.java.simpleName


        @RequiresApi(Build.VERSION_CODES.O)
        internal fun getNotificationChannels(): MutableList<NotificationChannel>? {
            var channels: MutableList<NotificationChannel>? = null
            try {
                if (isOreoOrLater()) {
                    // The list is filled by the system service, and it stays null when the context
                    // is gone or the SDK is below O.
                    channels = getNotificationManager()?.notificationChannels
                }
            } catch (e: Exception) {
                SMTLogger.e(TAG, e.message.toString())
            }
            return channels
        }


        @RequiresApi(Build.VERSION_CODES.O)
        internal fun getNotificationChannelGroups(): MutableList<NotificationChannelGroup>? {
            var channelGroups: MutableList<NotificationChannelGroup>? = null
            try {
                if (isOreoOrLater()) {
                    channelGroups = getNotificationManager()?.notificationChannelGroups
                }
            } catch (e: Exception) {
                SMTLogger.e(TAG, e.message.toString())
            }
            return channelGroups
        }


        @RequiresApi(Build.VERSION_CODES.O)
        internal fun createChannel(smtNotificationChannel: SMTNotificationChannel) {
            try {
                if (isOreoOrLater()) {

                    val notificationChannel = NotificationChannel(
                            smtNotificationChannel.channelId,
                            smtNotificationChannel.channelName,
                            smtNotificationChannel.importance
                    )

                    // An empty or null description leaves the channel without one instead of
                    // setting a blank string.
                    if (!smtNotificationChannel.channelDescription.isNullOrEmpty())
                        notificationChannel.description =
                                smtNotificationChannel.channelDescription

                    // If the context has already been collected, no sound is set and the channel
                    // keeps the system default sound.
                    contextRef.get()?.let { context ->

                        if (!smtNotificationChannel.notificationSound.isNullOrEmpty()) {
                            // The custom sound is applied only when NotificationUtils resolves the
                            // file name to a Uri; a null result silently keeps the default.
                            NotificationUtils.getSoundUri(context = context, fileName = smtNotificationChannel.notificationSound!!)?.let {
                                notificationChannel.setSound(
                                        it,
                                        AudioAttributes.Builder()
                                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                                .build()
                                )
                            }
                        }
                    }

                    if (!smtNotificationChannel.channelGroupId.isNullOrEmpty()) {
                        notificationChannel.group = smtNotificationChannel.channelGroupId
                    }

                    // If a channel with this id already exists, Android keeps most of its earlier
                    // settings, such as sound and importance, so rebuilding with new values does
                    // not change them.
                    getNotificationManager()?.createNotificationChannel(notificationChannel)
                }
            } catch (e: Exception) {
                SMTLogger.e(TAG, e.message.toString())
            }
        }


        // Falls back to the default channel when the requested one does not exist
        internal fun getChannelId(mChannelId: String): String {
            // For example, if "promo" is not registered, this returns "smtDefault" and creates
            // that channel; below O, channelExists is always false, so "smtDefault" comes back and
            // no channel is created.
            return if (!channelExists(mChannelId)) createDefaultChannel() else mChannelId
        }


        @RequiresApi(Build.VERSION_CODES.O)
        private fun createDefaultChannel(): String {
            if (isOreoOrLater())
                contextRef.get()?.let {
                    createChannel(
                            SMTNotificationChannel.Builder(
                                    "smtDefault", "Smartech Default", NotificationManager.IMPORTANCE_HIGH
                            ).setChannelDescription("Smartech default notification configuration").build()
                    )
                }
            // The id is returned even when creation was skipped or failed, so callers always get a
            // channel id.
            return "smtDefault"
        }


        @RequiresApi(Build.VERSION_CODES.O)
        internal fun deleteChannel(channelId: String) {
            try {
                if (isOreoOrLater()) {
                    // Deleting an id that is not registered just leaves the channel list as it
                    // was.
                    getNotificationManager()?.deleteNotificationChannel(channelId)
                }
            } catch (e: Exception) {
                SMTLogger.e(TAG, e.message.toString())
            }
        }


        @RequiresApi(Build.VERSION_CODES.O)
        internal fun createChannelGroup(groupId: String, groupName: CharSequence) {
            try {
                if (isOreoOrLater()) {
                    getNotificationManager()?.createNotificationChannelGroup(
                            NotificationChannelGroup(
                                    groupId, groupName
                            )
                    )
                }
            } catch (e: Exception) {
                SMTLogger.e(TAG, e.message.toString())
            }
        }


        @RequiresApi(Build.VERSION_CODES.O)
        internal fun deleteChannelGroup(groupId: String) {
            try {
                if (isOreoOrLater()) {
                    getNotificationManager()?.deleteNotificationChannelGroup(groupId)
                }
            } catch (e: Exception) {
                SMTLogger.e(TAG, e.message.toString())
            }

        }


        // The channel counts as existing only when the manager is available and returns a channel
        // for this id; a missing context or a lower SDK gives false.
        private fun channelExists(mChannelId: String?): Boolean {
            var channelExist = false
            if (isOreoOrLater()) {
                getNotificationManager()?.getNotificationChannel(mChannelId)?.let {
                    channelExist = true
                }
            }
            return channelExist
        }


        private fun isOreoOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O


        @RequiresApi(Build.VERSION_CODES.O)
        private fun getNotificationManager(): NotificationManager? {
            var notificationManager: NotificationManager? = null
            try {
                // When the weak reference is cleared, the cast to a non-null NotificationManager
                // fails inside the try, so the failure is logged and null is returned.
                notificationManager =
                        contextRef.get()?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            } catch (e: Exception) {
                SMTLogger.e(TAG, e.message.toString())
            }
            return notificationManager
        }


        @RequiresApi(Build.VERSION_CODES.O)
        internal fun getSoundUri(mSoundFile: String): Uri? {
            val soundUri: Uri? = contextRef.get()?.let {
                NotificationUtils.getSoundUri(context = it, fileName = mSoundFile)
            }
            // If the context is gone or the file cannot be resolved, this falls back to the
            // system's default notification sound.
            return soundUri ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }


        companion object {

            /**
             * Holds the one shared manager, so the context given on the first call is the one
             * every later caller uses.
             */
            private var instance: NotificationChannelManager? = null

            fun getInstance(context: WeakReference<Context>): NotificationChannelManager {
                // The outer check skips locking once the instance exists, and the inner check
                // stops two threads that both saw null from each creating one. Later calls ignore
                // their context argument.
                return instance ?: synchronized(NotificationChannelManager::class.java) {
                    instance ?: NotificationChannelManager(context).also { instance = it }
                }
            }
        }

    }
