package com.pritanor.android.event

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.pritanor.android.utility.url.UrlEncoder
import java.util.Locale
import java.util.TimeZone

/**
 * What the push backend is told about this device and app, as query parameters of its GET calls
 * and as the "device" object of its POST bodies.
 */
class DeviceInfo(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    val appVersion: String
    val appBuild: Long

    init {
        var versionName = ""
        var versionCode = 0L
        try {
            val info = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            versionName = info.versionName ?: ""
            @Suppress("DEPRECATION")
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            // Left empty: the app's own package is always found on a device.
        }
        appVersion = versionName
        appBuild = versionCode
    }

    fun getAppBundleId(): String = appContext.packageName

    fun toMap(): LinkedHashMap<String, String> = linkedMapOf(
        "appVersion" to appVersion,
        "appBuild" to appBuild.toString(),
        "sdkVersion" to SDK_VERSION,
        "osVersion" to (Build.VERSION.RELEASE ?: ""),
        "deviceMake" to (Build.MANUFACTURER ?: ""),
        "deviceModel" to (Build.MODEL ?: ""),
        "locale" to Locale.getDefault().toString(),
        "timezone" to TimeZone.getDefault().id
    )

    /** The fields as URL-encoded "key=value" pairs joined with "&". */
    fun getQueryParams(): String =
        toMap().entries.joinToString("&") { (key, value) -> key + "=" + UrlEncoder.helper.encode(value) }

    companion object {
        const val SDK_VERSION = "1.0.0"
    }
}
