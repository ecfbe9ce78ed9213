/*
 * Runs a payment page for a placed order inside a WebView and turns the pages it visits into app
 * actions. submitPayment builds a form-encoded parameter string and either posts it or appends it
 * as a query string, and PaymentWebViewClient checks every page start to decide what happens next.
 * Wallet-app URLs are handed to an external app, or to a store-listing dialog when no app opens
 * them. App deep links and known store home URLs end the flow through onPaymentFailed, while
 * payment-method and success URLs run one-time analytics tracking and post the order notification.
 * The model and the client share orderSubmitted, placeOrder, params, isPulsaOrder and the
 * visibility observables bound to the layout.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.syrira.apps.Syrira
import com.syrira.apps.R
import com.syrira.apps.data.models.response.PlaceOrderResponse
import com.syrira.apps.data.models.v2.KeyValuePairModel
import com.syrira.apps.data.models.v2.PQRSingleton
import com.syrira.apps.data.models.v4.PCRSingleton
import com.syrira.apps.modules.payment.PaymentActivity
import com.syrira.apps.modules.splash.SplashActivity
import com.pritanor.android.Smartech

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * The binding must expose webView and subCheckoutStep: the init block configures the first, and
 * the step indicator is built on the second.
 */
class PaymentWebViewModel(context: Context, internal var binding: ActivityPaymentBinding) : BaseViewModel(context) {

    /**
     * Shared by both tracking branches in onPageStarted and never reset here. Whichever of the
     * payment-method or success pages is seen first with placeOrder set runs its tracking task,
     * and the other branch then skips tracking.
     */
    internal var orderSubmitted = false
    /**
     * While this is null no tracking task runs. showPaymentNotification also reads it as the
     * second and third source of the order number.
     */
    internal var placeOrder: PlaceOrderResponse? = null
    /**
     * Advanced to step 3 by onPageFinished once a success URL finishes loading.
     */
    private val checkoutStepHelper = CheckoutStepView(context, 2, binding.subCheckoutStep)
    private val gaServices = AnalyticsTracker()
    private val fServices = PaymentFServices()
    /**
     * Passed to BannerTracker only when a success page finishes. A null value skips that tracking.
     */
    var savedState: Bundle? = null
    /**
     * Picks the tracking tasks: when true the placeOrder-based tasks run, and when false the
     * quote-based tasks built from PQRSingleton run.
     */
    val isPulsaOrder = ObservableBoolean(false)
    /**
     * Cleared on every page start and set again only by onPageFinished, so it reflects the most
     * recently finished page.
     */
    internal var isSuccessPage = false
    /**
     * Holds the app-version prefix followed by the built parameters. It is sent as the POST body
     * or placed after "?" in a GET.
     */
    val queryParams = ObservableField("")
    val tracker = GsonHelper()

    val buttonVisibility = ObservableInt(View.GONE)
    /**
     * Starts visible. hideLoading, onStart and onPageFinished hide it, and page starts and
     * clearCookies show it again.
     */
    val loadingVisibility = ObservableInt(View.VISIBLE)
    /**
     * Shown after each non-payment-method page start, except when the URL contains the one
     * provider substring checked there.
     */
    val fallbackVisibility = ObservableInt(View.VISIBLE)
    /**
     * Besides being bound for display, its host is the only host that onReceivedHttpAuthRequest
     * answers.
     */
    val paymentUrl = ObservableField("")
    /**
     * "post" (any case) selects postUrl in submitPayment; any other value loads with a GET query
     * string.
     */
    val method = ObservableField("")
    /**
     * Written as cookies for the host of every URL the WebView starts loading.
     */
    var params: List<KeyValuePairModel> = ArrayList()

    private val cookieManager: CookieManager = CookieManager.getInstance()

    /**
     * A no-argument Handler binds to the looper of the thread that builds this model, so the
     * delayed clearCookies callback runs on that thread.
     */
    private val handler = Handler()
    /**
     * Handed to the store-dialog listeners so that a failed wallet hand-off can still end the
     * payment.
     */
    private val retryCallback = OnFinishCallback<Void> { finishPayment() }

    init {
        // Web contents debugging stays off for the production build
        if (!"production".equals("production", ignoreCase = true)) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        val webSettings = binding.webView.settings
        // The client is installed only inside this check, so without settings the page-routing
        // logic is not attached.
        if (webSettings != null) {
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets the WebView load some insecure subresources on secure
                // pages instead of blocking all of them.
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // Every load goes to the network, so returning to a payment page shows its current
            // state rather than a cached copy.
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Replaces the whole user agent string rather than appending to it.
            webSettings.userAgentString = "Mobile"
            binding.webView.webViewClient = PaymentWebViewClient()
        }
    }

    override fun onDestroy() {
        // Analytics state is reset before the base class tears down.
        gaServices.reset()
        super.onDestroy()
    }

    override fun hideLoading() {
        loadingVisibility.set(View.GONE)
    }

    override fun onStart() {
        // Covers a return to the activity, for example after an external app was opened, when no
        // page finish may arrive to hide the spinner.
        if (loadingVisibility.get() == View.VISIBLE) {
            loadingVisibility.set(View.GONE)
        }
    }

    @SuppressLint("NewApi")
    fun clearCookies(callback: () -> Unit) {
        val cookieManager = CookieManager.getInstance()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // On releases before Lollipop, CookieSyncManager.getInstance throws unless
            // createInstance was called first, so this must come before the sync below.
            val cookieSyncMngr = CookieSyncManager.createInstance(binding.webView.context)
        }

        cookieManager.removeAllCookie()
        cookieManager.removeSessionCookie()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush()
        } else {
            val cookieSyncMngr = CookieSyncManager.getInstance()
            cookieSyncMngr.sync()
        }

        loadingVisibility.set(View.VISIBLE)
        loadingVisibility.notifyChange()

        // Posted to the handler's looper, so the callback runs after this method returns, roughly
        // 1000 ms later.
        handler.postDelayed(
            ClearCookiesRunnable(callback),
            1000L
        )
    }

    /**
     * Does nothing beyond stopping the load unless the context is a PaymentActivity. A non-empty
     * url is routed as a deep link before finishing, and null or "" only finishes.
     */
    fun onPaymentFailed(url: String?) {
        binding.webView.stopLoading()

        context?.let {
            if (context is PaymentActivity) {
                if (url != null && url.isNotEmpty()) {
                    DeepLinkRouter.route(context as PaymentActivity, url)
                }
                finishPayment()
            }
        }
    }

    /**
     * Sends the user home from a PaymentActivity. The singleton is cleared for any context, even
     * when no navigation happens.
     */
    fun finishPayment() {
        // Left unpaid (failed, cancelled, or paid in another app): a later payment has no pre-checkout.
        PCRSingleton.instance.pcr = null
        context?.let {
            if (context is PaymentActivity) {
                CheckoutNavigator.navigateToHome(context as PaymentActivity)
            }
        }
    }

    /**
     * Resolves the order number from three sources in turn: the pre-checkout singleton, then
     * placeOrder.orderNumber, then any "orderNo" key (any case) in placeOrder.params, where the
     * last match wins. For example, with no pre-checkout, orderNumber "" and params holding
     * orderNo=A12, the first two steps leave "" and the loop sets "A12". The method then posts the
     * notification and updates the marketing profile.
     */
    fun showPaymentNotification() {
        if (context == null) {
            return
        }

        var orderNo: String? = null
        val pcr = PCRSingleton.instance.pcr
        if (pcr != null) {
            orderNo = pcr!!.orderNo
            // The pre-checkout belongs to this paid order; a later payment (phone credit, a bill) has none.
            PCRSingleton.instance.pcr = null
        }
        if (orderNo == null) {
            if (placeOrder != null) {
                orderNo = placeOrder!!.orderNumber
            }
        }
        // An empty string from orderNumber still falls through to the params search, because both
        // null and "" count as missing.
        if (orderNo == null || orderNo!!.isEmpty()) {
            if (placeOrder != null) {
                if (placeOrder!!.params != null) {
                    for (keyValPair in placeOrder!!.params!!) {
                        if (keyValPair.key.equals("orderNo", ignoreCase = true)) {
                            orderNo = keyValPair.value
                        }
                    }
                }
            }
        }
        context?.let {
            val title =
                context?.getString(R.string.belanja_online_jadi_dekat) ?: "Belanja Online Jadi Dekat"


            var orderUrl = "syrira://order"
            if (orderNo != null && !orderNo!!.isEmpty()) {
                orderUrl += "/$orderNo"
            }

            val message = "Terima kasih telah berbelanja di TokoKita!\nKlik untuk melihat pesanan Anda."
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val intent = Intent(it, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.data = Uri.parse(orderUrl)
            // FLAG_IMMUTABLE is required when targeting Android 12 and later. FLAG_ONE_SHOT lets
            // the intent fire once, and request code 0 makes later notifications reuse the same
            // PendingIntent slot.
            val pendingIntent = PendingIntent.getActivity(
                it, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

            val CHANNEL_ID = "syrira-general"
            // The user-visible name of the channel.
            val name = CHANNEL_ID
            var notificationChannel: NotificationChannel? = null

            // Channels exist only from Android O, so the channel object stays null below that and
            // the second post is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationChannel = NotificationChannel(
                    CHANNEL_ID,
                    name,
                    NotificationManager.IMPORTANCE_HIGH
                )
            }

            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(message)
            val notificationBuilder = NotificationCompat.Builder(it, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_logonew)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setStyle(bigTextStyle)
                .setContentIntent(pendingIntent)
                .setColor(0xFFFF0000.toInt())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
            // decodeResource returns null when the resource cannot be decoded as a bitmap, and the
            // large icon is then simply omitted.
            val largeIcon = BitmapFactory.decodeResource(it.resources, R.mipmap.ic_logonew)
            if (largeIcon != null) {
                notificationBuilder.setLargeIcon(largeIcon)
            }


            // A fixed ID of 0 means each new order notification replaces the previous one instead
            // of stacking.
            val NOTIFICATION_ID = 0
            val mNotificationManager = NotificationManagerCompat.from(it)

            val notification = notificationBuilder.build()
            mNotificationManager.notify(NOTIFICATION_ID, notification)

            // Registers the channel and posts the same notification again. Because it reuses ID 0,
            // the second post replaces the first rather than adding another.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationChannel != null) {
                val notificationManager =
                    it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                notificationManager?.createNotificationChannel(notificationChannel)
                notificationManager?.notify(NOTIFICATION_ID, notification)
            }
        }

        // Fails early when the activity has not set up its Netcore helper
        (context as PaymentActivity).netcoreHelper
        // The profile date uses the device locale in month/day/year order. Any failure is
        // swallowed so that the notification already posted is unaffected.
        try {
            val applicationContext = Syrira.getInstance().applicationContext
            val smartech = Smartech.getInstance(WeakReference(applicationContext))
            val format = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            val cdate = format.format(Calendar.getInstance().time)
            val profile = HashMap<String, Any>()
            profile["LAST_ORDER_DATE"] = cdate
            smartech.updateUserProfile(profile)
        } catch (e: Exception) {
        }
    }

    /**
     * Uses case-sensitive prefix matching on five fixed prefixes, and "" returns false. The
     * prefixes match the branch tests in onPageStarted, so both places must change together.
     */
    fun isExternalAppScheme(url: String): Boolean {
        if (url.isEmpty()) {
            return false
        }
        if (url.startsWith("gojek://")) {
            return true
        }
        if (url.startsWith("shopeeid://")) {
            return true
        }
        if (url.startsWith("https://linkaja.id/")) {
            return true
        }
        if (url.startsWith("linkaja://")) {
            return true
        }
        if (url.startsWith("https://payment.linkaja.id/")) {
            return true
        }
        return false
    }

    /**
     * Returns before loading anything when params is null or empty, and method is then not
     * updated. For params [bank="A B", note=""] and orderIds [5], the body becomes
     * "IS_MOBILE=1&OS=1&bank=A%20B&orderId[]=5": empty pairs are skipped, values are Uri-encoded
     * and keys are appended as they are.
     */
    fun submitPayment(placeOrder: PlaceOrderResponse) {
        val postBuilder = StringBuilder("IS_MOBILE=1&OS=1")
        if (placeOrder.params == null || placeOrder.params!!.isEmpty()) {
            return
        }
        for (pairModel in placeOrder.params!!) {
            if (pairModel.key == null || pairModel.key.isEmpty() || pairModel.value == null || pairModel.value.isEmpty()) {
                continue
            }
            postBuilder
                .append("&")
                .append(pairModel.key)
                .append("=")
                .append(Uri.encode(pairModel.value))
        }
        if (placeOrder.orderIds.isNotEmpty()) {
            for (orderId in placeOrder.orderIds) {
                postBuilder
                    .append("&orderId[]=")
                    .append(orderId!!.toLong())
            }
        }
        // The field keeps its previous value when the order gives no method, so a later submit can
        // reuse an earlier "post".
        if (placeOrder.method != null && placeOrder.method.isNotEmpty()) {
            method.set(placeOrder.method)
        }

        val appVersion = RequestHelper.appVersionParam() ?: ""
        val campaignStr  = if (PQRSingleton.instance.pqr != null && PQRSingleton.instance.pqr.campaign != null) {
            RequestHelper.campaignParam(
                PQRSingleton.instance.pqr.campaign
            ) ?: ""
        } else {
            ""
        }

        // The campaign string is appended as returned by RequestHelper, with no separator added
        // here.
        if (campaignStr.isNotEmpty()) {
            postBuilder.append(campaignStr)
        }

        // The version prefix and the built parameters are joined directly, with nothing inserted
        // between them.
        queryParams.set(StringBuilder(appVersion)
            .append(postBuilder.toString())
            .toString())
        paymentUrl.set(placeOrder.paymentUrl)

        // This local shadows the field of the same name for the rest of the method.
        val method = method.get().toString()
        val paymentUrl = placeOrder.paymentUrl


        if (method.equals("post", ignoreCase = true)) {
            // postUrl sends the body as form data. The string is turned into bytes with the
            // platform default charset, which is UTF-8 on Android.
            binding.webView.postUrl(
                paymentUrl ?: "",
                queryParams.get().toString().toByteArray()
            )
        } else {
            binding.webView.loadUrl(paymentUrl + "?" + queryParams.get())
        }
    }

    fun setPaymentCookies(url: String?, params: List<KeyValuePairModel>) {
        val uri = Uri.parse(url)
        val cleanUrl = uri.host

        // ensure cookie manager is on
        val cookieSyncMngr =
            CookieSyncManager.createInstance(binding.webView.context)

        cookieManager.setAcceptCookie(true)

        for (pair in params) {
            val cookie = "${pair.key}=${pair.value}; domain=$cleanUrl"
            cookieManager.setCookie(cleanUrl, cookie)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush()
            }
            // Works only because createInstance ran above. Without it, getInstance throws on
            // releases that still need CookieSyncManager.
            CookieSyncManager.getInstance().sync()
        }

        val cookieResult = cookieManager.getCookie(cleanUrl)
    }

    /**
     * An inner class, so it reads and writes the model's fields directly, and every decision about
     * navigation is made in onPageStarted.
     */
    inner class PaymentWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            setPaymentCookies(url = url, params = params)
            loadingVisibility.set(View.VISIBLE)
            isSuccessPage = false
            // For a wallet URL the load is stopped and the system is asked to open it. If an app
            // accepts it the payment ends at once; if not, the exceptions are printed and a store
            // dialog is shown for that scheme.
            if (isExternalAppScheme(url)) {
                binding.webView.stopLoading()
                loadingVisibility.set(View.VISIBLE)
                loadingVisibility.notifyChange()
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    // Characters up to and including space are trimmed from both ends before
                    // parsing.
                    intent.data = Uri.parse(url.trim { it <= ' ' })
                    (context as Activity).startActivity(intent)
                    finishPayment()
                    return
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The dialog cannot be dismissed by back or by an outside tap, so OK is the only
                // exit. Its listener receives the store intent and retryCallback.
                if (url.startsWith("gojek://")) {
                    val callback = retryCallback
                    context?.let {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = Uri.parse("market://details?id=com.gojek.app")

                        val builder = DialogHelper(context)
                        builder.cancelable = false
                        builder.message =
                                "Aplikasi GOJEK tidak tersedia pada perangkat Anda, Anda perlu melanjutkan proses pembayaran dengan GOPAY menggunakan aplikasi GOJEK, lihat email Anda untuk melihat qr-code."
                        builder.setPositiveButton("OK", StartActivityClickListener(this@PaymentWebViewModel, intent, callback))
                        try {
                            builder.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (url.startsWith("shopeeid://")) {
                    val callback = retryCallback
                    context?.let {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = Uri.parse("market://details?id=com.shopee.id")

                        val builder = DialogHelper(context)
                        builder.cancelable = false
                        builder.message =
                                "Aplikasi Shopee tidak tersedia pada perangkat Anda, Anda perlu melanjutkan proses pembayaran dengan Shopee Pay menggunakan aplikasi Shopee, lihat email Anda untuk informasi selanjutnya."
                        builder.setPositiveButton("OK", StartActivityClickListener2(this@PaymentWebViewModel, intent, callback))
                        try {
                            builder.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (url.startsWith("https://linkaja.id/") || url.startsWith("linkaja://") || url.startsWith("https://payment.linkaja.id/")) {
                    val callback = retryCallback
                    context?.let {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = Uri.parse("market://details?id=com.telkom.mwallet")

                        val builder = DialogHelper(context)
                        builder.cancelable = false
                        builder.message =
                                "Aplikasi LinkAja tidak tersedia pada perangkat Anda, Anda perlu melanjutkan proses pembayaran dengan LinkAja menggunakan aplikasi LinkAja, lihat email Anda untuk informasi selanjutnya."
                        builder.setPositiveButton("OK", StartActivityListener(this@PaymentWebViewModel, intent, callback))
                        try {
                            builder.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    finishPayment()
                }
            } else {
                // App deep links end the payment and are routed by onPaymentFailed.
                if (url.startsWith("syrira://")) {
                    onPaymentFailed(url)
                } else {
                    // An exact, case-insensitive match against these store home URLs means the
                    // page left the payment flow, so the flow finishes without routing.
                    val urls = ArrayList<String>()
                    urls.add("http://dev.tokokita.example/")
                    urls.add("http://m.tokokita.example/")
                    urls.add("http://stagingm.tokokita.example/")
                    urls.add("http://stagingfo.tokokita.example/")
                    urls.add("https://www.tokokita.example/")
                    urls.add("http://www.tokokita.example/")
                    urls.add("https://beta.tokokita.example/")
                    urls.add(fServices.apgMobileOrder().lowercase(Locale.getDefault()))
                    var found = false
                    for (s in urls) {
                        if (url.equals(s, ignoreCase = true)) {
                            found = true
                        }
                    }
                    // Checks run in a fixed order: home URLs first, then payment-method markers,
                    // then success markers. A URL matching several of them takes only the first
                    // branch.
                    if (found) {
                        onPaymentFailed(null)
                    } else if (url.contains(fServices.apgPaymethodNew().lowercase(Locale.getDefault()))
                        || url.contains(fServices.apgPaymethodOld().lowercase(Locale.getDefault()))
                        || (!fServices.apgPaymethodOptional().isNullOrEmpty()
                                && url.contains(fServices.apgPaymethodOptional().lowercase(Locale.getDefault())))
                        || url.contains("payment-method")
                    ) {
                        // Checkout-step tracking runs at most once, and only when an order exists.
                        if (placeOrder != null && !orderSubmitted) {
                            orderSubmitted = true
                            if (isPulsaOrder.get()) {
                                PulsaTrackingTask(gaServices, placeOrder!!.googlePulsaObject).run()
                            } else {
                                QuoteTrackingTask(
                                    gaServices,
                                    PQRSingleton.instance.pqr
                                ).run()
                            }
                        }
                    } else {
                        if (url.contains(fServices.apgNewSuccessUrl().lowercase(Locale.getDefault()))
                            || url.contains(fServices.apgOldSuccessUrl().lowercase(Locale.getDefault()))
                            || (!fServices.apgOptionalSuccesUrl().isNullOrEmpty()
                                    && url.contains(fServices.apgOptionalSuccesUrl().lowercase(Locale.getDefault())))
                        ) {
                            // Purchase tracking is gated by the same flag as above. The
                            // notification is still posted on every success page start, with or
                            // without tracking.
                            if (placeOrder != null && !orderSubmitted) {
                                orderSubmitted = true
                                if (isPulsaOrder.get()) {
                                    OrderTrackingTask(gaServices, placeOrder!!).run()
                                } else {
                                    QuotePurchaseTrackingTask(
                                        gaServices,
                                        PQRSingleton.instance.pqr
                                    ).run()
                                }
                            }
                            showPaymentNotification()
                        } else if (url.contains(fServices.apgOldSuccessUrl().lowercase(Locale.getDefault()))) {
                            showPaymentNotification()
                        }
                        // Set for every URL that reaches this branch, so the fallback reappears
                        // after any earlier page had hidden it.
                        fallbackVisibility.set(View.VISIBLE)
                        if (url.contains("akulaku")) {
                            fallbackVisibility.set(View.GONE)
                        }
                    }
                }
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            // Wallet and deep-link URLs return early so the spinner stays visible while control
            // passes to another app or screen.
            if (isExternalAppScheme(url) || url?.let { CheckoutNavigator.isValidDeepLink(it) } == true) {
                return
            } else {
                loadingVisibility.set(View.GONE)
                if (url.lowercase(Locale.getDefault()).contains("/success?")) {
                    checkoutStepHelper.updateStepIndicators(3)
                    isSuccessPage = true
                    savedState?.let {
                        BannerTracker.trackPaymentSuccess(it)
                    }
                }
            }
        }

        /**
         * The error is passed to the base class and a description string is built, but neither
         * loading nor fallback visibility changes here.
         */
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val desc = StringBuilder("Error : ")
                    .append(error.errorCode)
                    .append(" - ")
                    .append(error.description)
                    .toString()
            }
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, e: SslError) {
            // A null handler returns without calling super. Otherwise the default WebViewClient
            // behavior cancels the load on an SSL error.
            if (handler == null) return
            super.onReceivedSslError(view, handler, e)
        }

        override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
            // Credentials are given only when the challenging host equals the host of paymentUrl,
            // compared without regard to case. Any other host, or an unset or unparsable
            // paymentUrl, cancels the request.
            val paymentHost = paymentUrl.get()?.let { Uri.parse(it).host }
            if (paymentHost != null && host.equals(paymentHost, ignoreCase = true)) {
                handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD")
            } else {
                handler.cancel()
            }
        }
    }
}
