/*
 * Runs an in-app browser screen: it sets up a WebView, fills observable fields that the layout
 * reads for title, progress, error and more-menu state, and handles page events through an inner
 * chrome client and web client. A load goes through loadUrl, which records currentUrl and writes
 * the stored cookie list before the WebView fetches; onPageStarted writes the cookies again and
 * sends deep-link schemes to app navigation instead of loading them. A JavaScript bridge named
 * Android lets pages read the location and the app's preferences, the latter only while the host
 * of currentUrl matches the host of the page now loading. papaMode hides the main and secondary
 * areas, and updateErrorState keeps that consistent with the error view. handleBackPress,
 * clearCookies and unregisterListeners unwind or end a session.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import com.syrira.apps.Syrira
import com.syrira.apps.data.models.v2.KeyValuePairModel
import com.syrira.apps.modules.browser.BrowserActivity
import com.karumi.dexter.Dexter

import java.util.Locale

class BrowserWebController(
    val activity : BrowserActivity,
    private var binding : BrowserBinding
) : ContextHolder(activity), BrowserCallbacks {

    /**
     * Set by loadUrl to the requested URL, or to the fixed PAPA title while papaMode is on.
     */
    val title = NonNullObservableField("")
    val mainVisibility = ObservableInt(View.VISIBLE)
    val secondaryVisibility = ObservableInt(View.VISIBLE)
    val progressVisibility = ObservableInt(View.VISIBLE)
    /**
     * Load progress from 0 to 100 as reported by the chrome client; it is reset to 0 once a load
     * reaches 100.
     */
    val progressValue = ObservableInt(0)
    val errorVisibility = ObservableInt(View.GONE)
    val errorMessage = NonNullObservableField("")

    /**
     * Callback from the page's file chooser that has not been answered yet; it is answered with an
     * empty array when a new chooser replaces it or when onFileChooserCancelled runs, and then set
     * to null.
     */
    var filePathCallback : ValueCallback<Array<Uri>>? = null
    /**
     * Key/value pairs written as cookies for every URL that passes through setCookiesAndLoad, both
     * in loadUrl and in onPageStarted.
     */
    var cookies : MutableList<KeyValuePairModel> = mutableListOf()
    val moreMenuOpen = ObservableBoolean(false)
    /**
     * Set by the page through flagOpenGallery and handed to ImagePermissionListener at the moment
     * a chooser opens.
     */
    private var openGalleryFlag = false
    /**
     * Last URL passed to loadUrl, including an empty one; its host decides whether bridge
     * preference calls and HTTP auth challenges are answered.
     */
    var currentUrl = ""

    val papaMode = ObservableBoolean(false)
    /** The page the screen was opened for (the url extra, or the PAPA order page). */
    var papaUrl = ""
    /**
     * Credentials given only to auth challenges from the host of currentUrl.
     */
    var httpUser = ""
    var httpPassword = ""
    private val cookieManager = CookieManager.getInstance()
    /**
     * Bound to the looper of the constructing thread; clearCookies posts onDone through it, and
     * unregisterListeners empties its queue.
     */
    private val handler = Handler()
    /**
     * Kept as strings that the bridge returns unchanged; both stay empty until setLocation first
     * runs.
     */
    private var latitude = ""
    private var longitude = ""
    /** Host of the page now loading, for the bridge's preference calls (read on the bridge's thread). */
    @Volatile private var pageHost : String? = null

    init {
        if (!"production".equals("production", true)) WebView.setWebContentsDebuggingEnabled(true)
        // webChromeClient, webViewClient and addJavascriptInterface sit inside the settings block
        // but resolve to the WebView, the outer receiver, because WebSettings has none of them.
        binding.webView.apply {
            settings?.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
                @Suppress("DEPRECATION")
                allowFileAccess = true
                allowContentAccess = true
                setGeolocationEnabled(true)
                pluginState = WebSettings.PluginState.ON
                mediaPlaybackRequiresUserGesture = false
                // Each load goes to the network and ignores cached responses.
                cacheMode = WebSettings.LOAD_NO_CACHE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Mixed-content mode exists only from Lollipop on, so older devices keep their
                    // default.
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
                // Replaces the whole default user agent with this fixed string.
                userAgentString = "Mobile Android"
                webChromeClient = ChromeClientImpl()
                webViewClient = WebClientImpl()

                // Pages reach the bridge as window.Android; onDestroy removes it again.
                addJavascriptInterface(JsBridge(), "Android")
            }
        }

        // On open, the three views become visible and are snapped transparent, with the menu
        // raised 50 px. After 50 ms they fade in over 300 ms and the menu slides down over 200 ms.
        // On close, they fade out and are set GONE after 300 ms.
        observe(moreMenuOpen) {
            if (moreMenuOpen.get()) {
                binding.apply {
                    shadowMoreMenu.visibility = View.VISIBLE
                    btnMoreMimic.visibility = View.VISIBLE
                    wrapperMenu.visibility = View.VISIBLE

                    // Zero-duration animations set the start state, so the fade starts from
                    // transparent even if a closing fade was still running.
                    shadowMoreMenu.animate().alpha(0f)
                        .setDuration(0)
                        .start()
                    btnMoreMimic.animate().alpha(0f)
                        .setDuration(0)
                        .start()
                    wrapperMenu.animate().alpha(0f).translationY(-50f)
                        .setDuration(0)
                        .start()

                    shadowMoreMenu.postDelayed({
                        shadowMoreMenu.animate()
                            .alpha(1f)
                            .setDuration(300)
                            .start()
                        btnMoreMimic.animate()
                            .alpha(1f)
                            .setDuration(300)
                            .start()
                        wrapperMenu.animate()
                            .alpha(1f)
                            .translationY(0f)
                            .setDuration(200)
                            .start()
                    }, 50)
                }
            } else {
                binding.apply {
                    shadowMoreMenu.animate().alpha(0f)
                        .setDuration(300)
                        .start()
                    btnMoreMimic.animate().alpha(0f)
                        .setDuration(300)
                        .start()
                    wrapperMenu.animate()
                        .alpha(0f)
                        .translationY(-50f)
                        .setDuration(200)
                        .start()

                    // Visibility changes only after the 300 ms fade ends; hiding the views at once
                    // would cut the fade short.
                    shadowMoreMenu.postDelayed({
                        shadowMoreMenu.visibility = View.GONE
                        btnMoreMimic.visibility = View.GONE
                        wrapperMenu.visibility = View.GONE
                    }, 300)
                }
            }
        }

        // While papaMode is on, both areas are GONE; turning it off shows them again.
        observe(papaMode) {
            mainVisibility.set(if (papaMode.get()) View.GONE else View.VISIBLE)
            secondaryVisibility.set(if (papaMode.get()) View.GONE else View.VISIBLE)
        }
    }

    /**
     * An error forces the main area and the error view visible. A success hides the error view
     * and, in papaMode, hides the main area again. For example, with papaMode on, an error shows
     * main; the next successful load sets it back to GONE. The message is always stored, so
     * passing "" clears it.
     */
    private fun updateErrorState(isError: Boolean, message: String) {
        if (isError) {
            mainVisibility.set(View.VISIBLE)
            errorVisibility.set(View.VISIBLE)
        }
        if (!isError) errorVisibility.set(View.GONE)
        if (!isError && papaMode.get() && mainVisibility.get() != View.GONE) {
            mainVisibility.set(View.GONE)
            errorVisibility.set(View.GONE)
        }
        errorMessage.set(message)
    }

    /**
     * Stored as text for the bridge, e.g. -6.2 becomes "-6.2".
     */
    override fun setLocation(latitude: Double, longitude: Double) {
        this.latitude = latitude.toString()
        this.longitude = longitude.toString()
    }

    /**
     * Detaches the bridge registered in init before the holder's own teardown.
     */
    override fun onDestroy() {
        binding.webView.removeJavascriptInterface("Android")
        super.onDestroy()
    }

    /**
     * An empty URL is still recorded, so later host checks find no host and refuse; nothing is
     * loaded.
     */
    fun loadUrl(url : String) {
        currentUrl = url
        if (url.isEmpty()) return

        if (papaMode.get()) title.set("Order PAPA") else title.set(url)

        // The lambda runs inline at the end of setCookiesAndLoad, after every cookie has been
        // handed to the cookie manager.
        setCookiesAndLoad(url, cookies) {
            binding.webView.loadUrl(url)
            updateErrorState(false, "")
        }
    }

    private inner class ChromeClientImpl : WebChromeClient() {
        override fun onProgressChanged(view : WebView?, newProgress : Int) {
            // Deep-link URLs leave the progress fields alone; onPageStarted shows the loader for
            // them and HideLoadingRunnable handles the rest.
            val url = view?.url ?: ""
            val isDeeplink = url.isNotEmpty() && AppNavigator.isDeepLink(url)
            super.onProgressChanged(view, newProgress)
            if (!isDeeplink) {
                // For example, 40 makes the bar visible with value 40, and 100 resets the value to
                // 0 and hides the bar.
                if (newProgress >= 100) {
                    progressValue.set(0)
                    if (progressVisibility.get() != View.GONE)
                        progressVisibility.set(View.GONE)
                } else {
                    if (progressVisibility.get() != View.VISIBLE)
                        progressVisibility.set(View.VISIBLE)
                    progressValue.set(newProgress)
                }
            }
        }

        override fun onShowFileChooser(
            webView : WebView?,
            filePathCallback : ValueCallback<Array<Uri>>?,
            fileChooserParams : FileChooserParams?
        ) : Boolean {
            // A chooser that was still open is answered with an empty array before the new
            // callback takes its place.
            this@BrowserWebController.filePathCallback?.apply {
                this.onReceiveValue(arrayOf())
                this@BrowserWebController.filePathCallback = null
            }
            // Asks for storage and camera permissions; the listener receives openGalleryFlag as it
            // stands right now.
            Dexter.withContext(activity)
                .withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .withListener(ImagePermissionListener(activity, openGalleryFlag))
                .check()
            // Returning true tells the WebView that the app owns this chooser and will answer the
            // callback itself.
            this@BrowserWebController.filePathCallback = filePathCallback
            return true
        }
    }

    /**
     * The WebView calls these methods on its own background thread, not on the main thread.
     */
    private inner class JsBridge {
        @JavascriptInterface
        @Suppress("UNUSED")
        fun flagOpenGallery(bool : Boolean) {
            // Written on the bridge thread and read when the next chooser opens.
            openGalleryFlag = bool
        }

        @JavascriptInterface
        @Suppress("UNUSED")
        fun getCookies(key : String) : String {
            // A missing key and a page from another site both give "".
            if (!fromOpenedSite()) return ""
            return Syrira.getInstance().getSharedPreferences("com.syrira.apps.26000", Context.MODE_PRIVATE)
                ?.getString(key, "") ?: ""
        }

        @JavascriptInterface
        @Suppress("UNUSED")
        fun setCookies(key : String, keyValue : String) {
            // Calls from another site are ignored without notice; apply writes the value
            // asynchronously.
            if (!fromOpenedSite()) return
            Syrira.getInstance().getSharedPreferences("com.syrira.apps.26000", Context.MODE_PRIVATE)
                ?.edit()
                ?.putString(key, keyValue)
                ?.apply()
        }

        @JavascriptInterface
        @Suppress("UNUSED")
        fun doClosePage() {
            (context as BrowserActivity).clearBrowserCookies()
        }

        @JavascriptInterface
        @Suppress("UNUSED")
        fun showToast(text : String) {
            // Any failure while building or showing the toast is printed and dropped, so the page
            // call returns normally.
            try {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        @Suppress("UNUSED")
        fun getLatitude() : String {
            // Returns "" until setLocation has run.
            return latitude
        }

        @JavascriptInterface
        @Suppress("UNUSED")
        fun getLongitude() : String {
            return longitude
        }

        @JavascriptInterface
        @Suppress("UNUSED")
        fun requestEnabledLocationService() {
            (context as BrowserActivity).location.requestEnable("web-trigger")
        }
    }

    /** The app's preferences are read and written only for a page of the site the screen was opened for. */
    private fun fromOpenedSite() : Boolean {
        // The host of currentUrl is compared, ignoring case, with pageHost. A null on either side
        // fails. For example, currentUrl on Shop.example.com and a page on shop.example.com pass,
        // while a page on cdn.example.com does not.
        val host = Uri.parse(currentUrl).host
        return host != null && host.equals(pageHost, ignoreCase = true)
    }

    private inner class WebClientImpl : WebViewClient() {
        override fun onPageStarted(view : WebView, url : String, favicon : Bitmap?) {
            // Set before any other step, so bridge calls from the new page are checked against its
            // own host; it is written on the main thread and read on the bridge thread.
            pageHost = Uri.parse(url).host
            // Each page start clears any earlier error and its message.
            updateErrorState(false, "")

            // Applies the cookies first, then lets the page start as usual
            fun startWithCookies() {
                // Cookies for this URL are written before the default onPageStarted runs.
                setCookiesAndLoad(url, cookies) {
                    super.onPageStarted(view, url, favicon)
                }
            }

            // Deep links show the loader, stop the WebView, are routed by scheme, and the loader
            // is hidden one second later.
            if (AppNavigator.isDeepLink(url)) {
                progressVisibility.set(View.VISIBLE)
                // Stops the WebView from trying to fetch the deep-link scheme itself.
                view.stopLoading()

                val currentContext = context
                if (currentContext is Activity) {
                    val activity = currentContext
                    if (AppNavigator.isDeepLink(url)) {
                        try {
                            val uri = Uri.parse(url)
                            // The lowercased scheme picks the branch, but the tel branch also
                            // checks the raw scheme, so "TEL:123" matches that branch and does not
                            // dial.
                            when (uri?.scheme?.lowercase(Locale.getDefault())) {
                                "tel" -> {
                                    if (uri.scheme == "tel") DeepLinkRouter.dial(activity, uri.toString())
                                }

                                "http", "https" -> {
                                    // http and https links that isDeepLink claims go to app
                                    // navigation rather than the WebView.
                                    AppNavigator.openHttpLink(activity, uri)
                                }

                                "shopeeid" -> {
                                    // This branch and the next two handle payment-app schemes.
                                    // Each shows an install dialog with a fixed message, and the
                                    // listener handles the button choice. Schemes not listed stop
                                    // loading and do nothing more.
                                    AppNavigator.showInstallDialog(
                                        activity,
                                        "Aplikasi Shopee tidak tersedia pada perangkat Anda, Anda perlu melanjutkan proses pembayaran dengan Shopee Pay menggunakan aplikasi Shopee, lihat email Anda untuk informasi selanjutnya.",
                                        "Install",
                                        "Tutup",
                                        ShopeeInstallListener(activity)
                                    )
                                }

                                "gojek" -> {
                                    AppNavigator.showInstallDialog(
                                        activity,
                                        "Aplikasi GOJEK tidak tersedia pada perangkat Anda, Anda perlu melanjutkan proses pembayaran dengan GOPAY menggunakan aplikasi GOJEK, lihat email Anda untuk melihat qr-code.",
                                        "Install",
                                        "Tutup",
                                        GojekInstallListener(activity)
                                    )
                                }

                                "linkaja" -> {
                                    AppNavigator.showInstallDialog(
                                        activity,
                                        "Aplikasi LinkAja tidak tersedia pada perangkat Anda, Anda perlu melanjutkan proses pembayaran dengan LinkAja menggunakan aplikasi LinkAja, lihat email Anda untuk informasi selanjutnya.",
                                        "Install",
                                        "Tutup",
                                        LinkAjaInstallListener(activity)
                                    )
                                }

                                "syrira" -> {
                                    AppNavigator.openSyriraLink(activity, uri)
                                }

                                else -> {}
                            }
                        } catch (e : Exception) {
                            // Parse and navigation failures are printed; the loader is still
                            // hidden afterwards, because that post comes after the try.
                            e.printStackTrace()
                        }
                    }
                }

                // HideLoadingRunnable runs 1000 ms later on the loading container's queue.
                binding.loadingContainer.postDelayed(HideLoadingRunnable(this@BrowserWebController), 1000)
            } else {
                startWithCookies()
            }
        }

        override fun onReceivedHttpAuthRequest(
            view : WebView,
            handler : HttpAuthHandler,
            host : String,
            realm : String
        ) {
            // Stored credentials go only to the host of currentUrl, compared ignoring case; other
            // hosts get the default handling.
            val expectedHost = Uri.parse(currentUrl).host
            if (expectedHost != null && expectedHost.equals(host, ignoreCase = true)) {
                handler.proceed(this@BrowserWebController.httpUser, httpPassword)
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            // Failures on deep-link URLs are ignored, since onPageStarted has already routed them;
            // any other failure shows the error view with the description.
            when {
                AppNavigator.isDeepLink(failingUrl) -> {
                    /* NO OP */
                }
                else -> {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    updateErrorState(true, description)
                }
            }
        }

        override fun onReceivedSslError(
            view : WebView,
            handler : SslErrorHandler?,
            error : SslError?
        ) {
            // Without a handler there is nothing to answer, so no dialog is shown.
            if (handler == null) return

            val act = context ?: return

            val builder = AlertDialog.Builder(act as Activity)
                .setMessage("Continue")
                .setPositiveButton("Continue") { _, _ -> handler.cancel() }
                .setNegativeButton("Cancel", SslErrorClickListener(1, handler))
                .create()

            try {
                // Any exception from show is printed, and the handler is left unanswered.
                builder.show()
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }

        override fun onReceivedError(view : WebView, request : WebResourceRequest, error : WebResourceError) {
            // This overload acts only from M on; subframe and subresource failures and deep links
            // are ignored, and main-frame failures show their description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                "Error: (${error.errorCode}) ${error.description} Failing Url: ${request.url}"
                val isDeepLink = request.url.toString().let {
                    AppNavigator.isDeepLink(it)
                }
                when {
                    isDeepLink || !request.isForMainFrame -> {
                        /* NO OP */
                    }
                    else -> {
                        super.onReceivedError(view, request, error)
                        updateErrorState(true, error.description.toString())
                    }
                }
            }
        }

        /**
         * Maps kind to an answer: 0 proceeds, 1 cancels, and any other value throws; for 0 or 1
         * the handler must be an SslErrorHandler.
         */
        private inner class DialogClickHandler(private val kind : Int, private val handler : Any) : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface : DialogInterface, i : Int) {
                when (kind) {
                    0 -> (handler as SslErrorHandler).proceed()
                    1 -> (handler as SslErrorHandler).cancel()
                    else -> throw NullPointerException()
                }
            }
        }
    }

    /**
     * Runs after each setCookie and persists the store: flush from Lollipop on, and a
     * CookieSyncManager sync before that.
     */
    private val cookiesCallback = ValueCallback<Boolean> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush()
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) CookieSyncManager.getInstance().sync()
    }

    /**
     * Returns true only when nothing is left to unwind, after wiping all WebView cookies. An open
     * menu is closed first; otherwise the WebView goes back in history if it can.
     */
    fun handleBackPress() : Boolean {
        if (moreMenuOpen.get()) {
            // While the menu is open, toggling always sets it to false, which closes the menu.
            moreMenuOpen.set(!moreMenuOpen.get())
            moreMenuOpen.notifyChange()
        } else if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            val webBackForwardList = binding.webView.copyBackForwardList()
            when {
                // Goes back if the history list still has an earlier entry at index 0 or above,
                // even though canGoBack said no.
                webBackForwardList.currentIndex > 0 -> binding.webView.goBack()
                else -> {
                    // Removes every WebView cookie before the caller leaves the screen.
                    cookieManager.removeAllCookie()
                    return true
                }
            }
        }
        return false
    }

    /** Whether the page (not the error or PAPA placeholder) is what the screen shows. */
    val isWebViewVisible : Boolean
        get() = binding.webView.visibility == View.VISIBLE

    /**
     * Ends the browsing session: the web view's cookies and stored data go, then onDone runs on
     * the main thread.
     */
    fun clearCookies(onDone : () -> Unit) {
        // Loading stops first, so the page cannot write new data while cache, history, web storage
        // and cookies are wiped.
        binding.webView.stopLoading()
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        android.webkit.WebStorage.getInstance().deleteAllData()
        // No callback is passed, so the onDone post does not wait for the removal to report that
        // it has finished.
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
        handler.post { onDone() }
    }

    /** Drops what the page and the observers hold on the screen before it is destroyed. */
    fun unregisterListeners() {
        // Drops anything still queued on handler, such as an onDone posted by clearCookies.
        handler.removeCallbacksAndMessages(null)
        binding.webView.stopLoading()
        // Then removes the JavaScript bridge through onDestroy.
        onDestroy()
    }

    /** Events from the app's helpers: a new device position is handed to the page. */
    fun onReceiveEventBus(event : BusEvent) {
        if (event.name == BusEvent.LOCATION) {
            // Location events that carry something other than a Location are ignored.
            val location = event.data as? android.location.Location ?: return
            setLocation(location.latitude, location.longitude)
        }
    }

    /**
     * The page gets an empty array, and the callback is cleared so the next chooser starts fresh.
     */
    fun onFileChooserCancelled() {
        filePathCallback?.onReceiveValue(arrayOf())
        filePathCallback = null
    }

    /**
     * For example, key "sid" and value "42" give "sid=42;"; a null key or value appears as the
     * text "null".
     */
    private fun generateCookieValue(key : String?, value : String?) : String {
        return "$key=$value;"
    }

    @SuppressLint("NewApi")
    fun setCookiesAndLoad(url : String, cookie : List<KeyValuePairModel>, onLoaded : () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(binding.webView.context)
        }
        cookieManager.setAcceptCookie(true)
        cookie.forEach {
            val value = generateCookieValue(it.key, it.value)
            cookieManager.setCookie(url, value, cookiesCallback)
        }

        cookieManager.getCookie(url)
        onLoaded()
    }
}
