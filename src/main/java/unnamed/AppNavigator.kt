package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import java.util.Locale

/**
 * Where links met inside the app's web pages go: a link that belongs to another app (a phone
 * number, an e-wallet or store link, the app's own syrira:// links) is handed over instead of
 * being loaded in the web view.
 */
object AppNavigator {
    /** Web hosts whose pages belong to another app (the store and the e-wallets' payment pages). */
    private val APP_HOSTS = listOf("play.google.com", "linkaja.id", "payment.linkaja.id", "wa.me", "api.whatsapp.com")

    /** True when the url is not a plain web page: another scheme than http/https, or an app host. */
    @JvmStatic
    fun isDeepLink(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = Uri.parse(url.trim())
        val scheme = uri.scheme?.lowercase(Locale.getDefault()) ?: return false
        if (scheme == "about" || scheme == "data" || scheme == "javascript" || scheme == "file") return false
        if (scheme != "http" && scheme != "https") return true
        val host = uri.host?.lowercase(Locale.getDefault()) ?: return false
        return APP_HOSTS.any { host == it || host.endsWith(".$it") }
    }

    /** Hands a web link to whatever app handles it (browser, store, e-wallet). */
    @JvmStatic
    fun openHttpLink(activity: Activity, uri: Uri) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * The order was placed: the payment page opens with it (orderId is the order answer as JSON);
     * bundle carries the cart for the checkout screens.
     */
    @JvmStatic
    fun openOrderSuccess(context: android.content.Context?, bundle: android.os.Bundle?, orderId: String, runCod: Boolean) {
        if (context == null) return
        CheckoutNavigator.startPaymentActivity(context, bundle, orderId, runCod)
    }

    /** Opens one of the app's own syrira:// links inside this app. */
    @JvmStatic
    fun openSyriraLink(activity: Activity, uri: Uri) {
        DeepLinkRouter.route(activity, uri.toString())
    }

    /**
     * Tells that the app a link needs is not installed; positive runs installListener (open the
     * store), negative only closes the dialog.
     */
    @JvmStatic
    fun showInstallDialog(
        activity: Activity,
        message: String,
        positive: String,
        negative: String,
        installListener: DialogInterface.OnClickListener
    ) {
        if (activity.isFinishing) return
        try {
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, installListener)
                .setNegativeButton(negative) { dialog, _ -> dialog.dismiss() }
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
