package com.pritanor.android.utility

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.pritanor.android.Smartech
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.SMTNotificationOptions
import com.pritanor.android.notification.channel.NotificationChannelManager
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared helpers of the notification and inbox code: notification ids, the app's notification
 * options, bitmaps from files and resources, media file clean-up, sounds, channels, time format,
 * and opening a message's deep link.
 */
object NotificationUtils {

    private val tag = NotificationUtils::class.java.simpleName

    /** Extra holding the deep link when the app is opened through its launcher intent. */
    const val EXTRA_DEEPLINK = "clickDeepLinkPath"

    /** Extra holding the message's custom payload as a JSON object text. */
    const val EXTRA_CUSTOM_PAYLOAD = "smtCustomPayload"

    private val idCounter = AtomicInteger((System.currentTimeMillis() / 1000 % 1_000_000).toInt() + 1)

    // ---- ids ----

    /** A new notification id (also used as PendingIntent request code); never 0 or negative. */
    @JvmStatic
    fun generateNotificationId(): Int {
        val id = idCounter.incrementAndGet()
        if (id <= 0) {
            idCounter.set(1)
            return 1
        }
        return id
    }

    @JvmStatic
    fun nextId(): Int = generateNotificationId()

    // ---- options and app ----

    /**
     * The options the app gave Smartech, with zero ids replaced: the app's icon for the icons, the
     * large icon for the placeholder.
     */
    @JvmStatic
    fun getNotificationOptions(context: Context): SMTNotificationOptions {
        val given = Smartech.getInstance(WeakReference(context.applicationContext ?: context)).notificationOptions
        val options = SMTNotificationOptions(context)
        val appIcon = context.applicationInfo?.icon?.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info
        options.smallIconId = given?.smallIconId?.takeIf { it != 0 } ?: appIcon
        options.smallIconTransparentId = given?.smallIconTransparentId?.takeIf { it != 0 } ?: options.smallIconId
        options.largeIconId = given?.largeIconId?.takeIf { it != 0 } ?: appIcon
        options.placeHolderIcon = given?.placeHolderIcon?.takeIf { it != 0 } ?: options.largeIconId
        options.transparentIconBgColor = given?.transparentIconBgColor
        return options
    }

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /** Text used where a message has no title. */
    @JvmStatic
    fun getDefaultText(context: Context): String = getAppName(context)

    // ---- bitmaps ----

    @JvmStatic
    fun getBitmapFromPath(path: String?): Bitmap? {
        if (path.isNullOrEmpty() || !File(path).isFile) return null
        return try {
            BitmapFactory.decodeFile(path)
        } catch (e: Exception) {
            SMTLogger.e(tag, "Unable to decode $path: ${e.message}")
            null
        }
    }

    @JvmStatic
    fun decodeFile(path: String?): Bitmap? = getBitmapFromPath(path)

    @JvmStatic
    fun decodeBitmap(path: String?): Bitmap? = getBitmapFromPath(path)

    /** A drawable resource as a bitmap (vector and other drawables are drawn); 0 gives null. */
    @JvmStatic
    fun loadIcon(context: Context, resId: Int): Bitmap? {
        if (resId == 0) return null
        return try {
            BitmapFactory.decodeResource(context.resources, resId) ?: run {
                val drawable = ContextCompat.getDrawable(context, resId) ?: return null
                val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 96
                val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 96
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, width, height)
                drawable.draw(canvas)
                bitmap
            }
        } catch (e: Exception) {
            SMTLogger.e(tag, "Unable to load icon $resId: ${e.message}")
            null
        }
    }

    @JvmStatic
    fun loadPlaceholder(context: Context, resId: Int): Bitmap? = loadIcon(context, resId)

    @JvmStatic
    fun getBitmapFromResource(context: Context, resId: Int): Bitmap? = loadIcon(context, resId)

    @JvmStatic
    fun getBitmap(context: Context, resId: Int): Bitmap? = loadIcon(context, resId)

    @JvmStatic
    fun getIconBitmap(context: Context, resId: Int): Bitmap? = loadIcon(context, resId)

    // ---- files ----

    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        return try {
            File(path).delete()
        } catch (e: SecurityException) {
            false
        }
    }

    @JvmStatic
    fun deleteMedia(path: String?): Boolean = deleteFile(path)

    @JvmStatic
    fun deleteMediaFile(path: String?): Boolean = deleteFile(path)

    // ---- sound and channels ----

    /** The raw resource named like [fileName] (extension ignored), or null when the app has none. */
    @JvmStatic
    fun getSoundUri(context: Context, fileName: String): Uri? {
        val name = fileName.substringBeforeLast('.').trim()
        if (name.isEmpty()) return null
        val resId = context.resources.getIdentifier(name, "raw", context.packageName)
        if (resId == 0) return null
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + resId)
    }

    /**
     * The first of [channelIds] that exists as a notification channel; else the SDK's default
     * channel, created on first use.
     */
    @JvmStatic
    fun resolveChannelId(context: Context, vararg channelIds: String?): String {
        val manager = NotificationChannelManager.getInstance(WeakReference(context.applicationContext ?: context))
        var resolved = DEFAULT_CHANNEL_ID
        for (channelId in channelIds) {
            if (channelId.isNullOrEmpty()) continue
            resolved = manager.getChannelId(channelId)
            if (resolved == channelId) return resolved
        }
        return manager.getChannelId(resolved)
    }

    const val DEFAULT_CHANNEL_ID = "smtDefault"

    // ---- time ----

    /** "dd MMM yyyy, HH:mm" in the device's zone; 0 or less gives "". */
    @JvmStatic
    fun formatTimestamp(timestamp: Long): String {
        if (timestamp <= 0) return ""
        return SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(Date(timestamp))
    }

    @JvmStatic
    fun getFormattedTime(timestamp: Long): String = formatTimestamp(timestamp)

    // ---- clicks ----

    /**
     * Opens what a click on a notification leads to: the deep link inside the app (a VIEW intent
     * limited to the app's package; a link the app does not handle opens the app's launcher
     * activity with the link in [EXTRA_DEEPLINK]), or the app itself when there is no link. The
     * custom payload goes along as extras.
     */
    @JvmStatic
    fun sendClickEvent(context: Context, deepLink: String?, customPayload: HashMap<String, Any>?) {
        openDeepLink(context, deepLink, customPayload, true)
    }

    @JvmStatic
    fun handleDeepLink(context: Context, deepLink: String?, customPayload: HashMap<String, Any>?) {
        openDeepLink(context, deepLink, customPayload, true)
    }

    @JvmStatic
    fun handleDeeplink(context: Context, deepLink: String?, customPayload: HashMap<String, Any>?) {
        openDeepLink(context, deepLink, customPayload, true)
    }

    @JvmStatic
    fun logNotificationClick(context: Context, deepLink: String?, customPayload: HashMap<String, Any>?) {
        openDeepLink(context, deepLink, customPayload, true)
    }

    /** An inbox click: opens the deep link when there is one; with none the user stays in the inbox. */
    @JvmStatic
    fun sendDeeplinkPayload(context: Context, deepLink: String?, customPayload: HashMap<String, Any>?) {
        openDeepLink(context, deepLink, customPayload, false)
    }

    private fun openDeepLink(
        context: Context,
        deepLink: String?,
        customPayload: HashMap<String, Any>?,
        launchWithoutLink: Boolean
    ) {
        try {
            val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)
            val intent: Intent = if (!deepLink.isNullOrBlank()) {
                val view = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink.trim())).setPackage(context.packageName)
                if (view.resolveActivity(context.packageManager) != null) view
                else (launcher ?: return).putExtra(EXTRA_DEEPLINK, deepLink.trim())
            } else {
                if (!launchWithoutLink) return
                launcher ?: return
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (!customPayload.isNullOrEmpty()) {
                intent.putExtra(EXTRA_CUSTOM_PAYLOAD, JSONObject(customPayload as Map<*, *>).toString())
                for ((key, value) in customPayload) {
                    if (value is String || value is Number || value is Boolean) intent.putExtra(key, value.toString())
                }
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            SMTLogger.e(tag, "No activity for $deepLink")
        } catch (e: Exception) {
            SMTLogger.e(tag, "Unable to open $deepLink: ${e.message}")
        }
    }
}
