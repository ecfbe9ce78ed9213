/*
 * Runs the splash screen's launch sequence. handleDeepLink first turns an optional link into a
 * stored notification and then calls processAppLaunch on every normal path. processAppLaunch
 * chooses between onboarding and the token checks, and it goes straight to checkServerTime only
 * when a search token already exists. checkServerTime records the clock offset, picks a launcher
 * variant and calls checkAppVersion, which saves the server's build info and then either opens the
 * home screen or shows an update dialog. Every request runs on the io scheduler, delivers on the
 * main thread and is registered through addDisposable.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableField
import com.syrira.apps.Syrira
import com.syrira.apps.R
import com.syrira.apps.data.models.response.GetVersionResponse
import com.syrira.apps.data.models.response.TimeServerResponse
import com.syrira.apps.data.models.search.AuthorizationRequest
import com.syrira.apps.data.remote.response.AuthBodyPublicAuthorize
import com.syrira.apps.data.models.v2.BannerActionModel
import com.syrira.apps.data.models.v2.NotificationModel
import com.syrira.apps.data.remote.MapiService
import com.syrira.apps.modules.splash.SplashActivity
import com.syrira.apps.ui.home.HomeNeoActivity
import com.syrira.apps.ui.onBoard.OnBoardActivity
import io.realm.Realm
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Bound to one SplashActivity and its loading binding, and built on BaseViewModel with that
 * activity, which supplies context and addDisposable.
 */
class SplashPresenter(
    val activity: SplashActivity,
    var splashBinding:LoadingBinding
) : BaseViewModel(activity) {

    /**
     * The last non-null intent given to handleDeepLink; intentRunnable reads it only when it runs.
     */
    var pendingIntent:Intent? = null

    /**
     * ObservableField values notify bound views when they are changed with set().
     */
    val tagline = ObservableField("Belanja Online Jadi Dekat")

    val versionName = ObservableField("2.6.1")

    /**
     * Fetched once at construction from the application's helper chain; every request in this
     * presenter goes through this service.
     */
    val mapiService: MapiService =
        Syrira.getInstance().getRetrofitHelper().getNeoHelper().mapiService

    /**
     * Starts as "A", which gets past the empty check in processAppLaunch and is then treated like
     * an empty token, so the first launch always looks up SessionManager.searchToken().
     */
    var token = "A"

    /**
     * A no-argument Handler binds to the looper of the thread that builds the presenter.
     */
    @JvmField
    val handler = Handler()

    init {
        // Long presses on the container are consumed and do nothing else.
        splashBinding.container.setOnLongClickListener(object : View.OnLongClickListener {
            public override fun onLongClick(view: View): Boolean {
                return true
            }
        })
    }

    /**
     * pendingIntent is read when the runnable fires, not when it is created, so it handles
     * whatever intent was stored last.
     */
    @JvmField
    val intentRunnable = Runnable { this.handleDeepLink(pendingIntent) }

    public override fun onDestroy() {
        // Removes any queued deep-link run first, so it cannot start after the activity is torn
        // down.
        handler.removeCallbacks(intentRunnable)
        super.onDestroy()
    }

    public override fun onResume() {}

    /** The splash's progress bar stays while the launch waits for an answer or the user's choice. */
    override fun hideLoading() {}

    fun getResString(id: Int): String {
        // Returns an empty string instead of failing once the context is gone.
        if (context == null) return ""

        return context!!.getString(id)
    }

    fun checkServerTime() {
        // ResultCallback receives the presenter and a reference to this same method, the same
        // pattern checkAppVersion uses.
        val disposable = mapiService.legacyTimeServer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object :
                ResultCallback<ApiResponse<TimeServerResponse>>(
                    this, this::checkServerTime
                ) {

                public override fun onSuccess(response: ApiResponse<TimeServerResponse>) {
                    // With no body, nothing after this runs: no offset, no launcher choice and no
                    // version check.
                    val body = response.body ?: return

                    val serverTime: Date
                    try {
                        // Parses without an explicit locale. The offset is the local clock minus
                        // the server clock in milliseconds; for example, a local 10:00:05 against
                        // a server 10:00:00 gives 5000. A parse failure is only logged, and
                        // setTimeOffset is then skipped.
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        serverTime = format.parse(body.timeServer)!!
                        val timeOffset = System.currentTimeMillis() - serverTime!!.time
                        Syrira.getInstance().setTimeOffset(timeOffset)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val nativeTime = body.timeServer
                    try {
                        // This second parse reads only the leading date part of the same string,
                        // because SimpleDateFormat.parse ignores trailing text.
                        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val date = format.parse(nativeTime)
                        if (date != null) {
                            val c = Calendar.getInstance()
                            c.time = date
                            val year = c.get(Calendar.YEAR)
                            // Calendar.MONTH is zero-based, hence the +1 before the month
                            // comparisons.
                            val month = c.get(Calendar.MONTH) + 1
                            val day = c.get(Calendar.DAY_OF_MONTH)

                            // 30 Oct 2020 --> 30 Nov 2020
                            if (year == 2020 && ((month == 10 && day >= 30) || month == 11)) {
                                activity.enableSpecialLauncher()
                            }
                            // 01 Dec 2020 --> 31 Dec 2020
                            else if (year == 2020 && month == 12) {
                                activity.enableFutureLauncher()
                            }
                            // Default Launcher
                            else {
                                // Any other date, including any later year, selects the default
                                // launcher; a null parse result leaves the launcher untouched.
                                activity.enableDefaultLauncher()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Both parses catch their own failures, so the version check follows every
                    // non-null body.
                    checkAppVersion()
                }
            })
        addDisposable(disposable)
    }

    /**
     * Picks the next launch step from two preference files and the current token.
     */
    fun processAppLaunch() {
        val preference =
            Syrira.getInstance()
                .getSharedPreferences("com.syrira.apps.26000", Context.MODE_PRIVATE)
        // A stored alienApp flag ends the launch here without starting anything.
        if (preference?.getBoolean("alienApp", false) == true) {
            return
        }

        val pref = Syrira.getInstance()
            .getSharedPreferences("application", Context.MODE_PRIVATE)
        // ONBOARD_DONE defaults to true, so a missing key or preferences file leads to
        // OnBoardActivity; only an explicit false reaches the token checks.
        val isBoarded = pref?.getBoolean("ONBOARD_DONE", true) ?: true

        if (isBoarded) {
            // With no context, nothing is started and the splash stays on screen.
            if (context != null) {
                val onBoardIntent = Intent(activity, OnBoardActivity::class.java)
                this.activity.startActivity(onBoardIntent)
                activity.finish()
            }
        } else {
            if (token.isEmpty()) {
                // With no message given, showUnknownError shows the generic error, and its
                // callback finishes the activity.
                showUnknownError(null)
            } else {
                var isSuccess = true
                // The value "A" also triggers this reload; a null or empty result counts as a
                // failed lookup.
                if (token.isEmpty() || token == "A") {
                    token = SessionManager.searchToken() ?: ""
                    isSuccess = token.isNotEmpty()
                }

                if (!isSuccess) {
                    // With no stored token, a public token is requested with the app's unique id,
                    // and the result goes to PublicTokenCallback.
                    val auth = AuthBodyPublicAuthorize(Syrira.uniqueId)
                    val disposable = mapiService.getPublicToken(auth)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                            PublicTokenCallback(this, this, PublicTokenErrorCallback(this))
                        )
                    addDisposable(disposable)
                } else {
                    // With a token in hand, a missing search token is requested using the Android
                    // id and group ids; only an existing one moves on directly to checkServerTime.
                    val searchToken = Syrira.getInstance().getSearchToken()
                    if (searchToken.isNullOrEmpty()) {
                        val request = AuthorizationRequest(
                            AppUtils.getAndroidId(Syrira.getInstance()),
                            SessionManager.getGroupIds()
                        )
                        val disposable = mapiService.getSolrToken(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(
                                SolrTokenCallback(this, this, SolrTokenErrorCallback(this))
                            )
                        addDisposable(disposable)
                    } else {
                        checkServerTime()
                    }
                }
            }
        }
    }

    /**
     * When errorMessage is null, context must be a BaseActivity to resolve the fallback string;
     * the dialog callback finishes the activity in either case.
     */
    fun showUnknownError(errorMessage: String?) {
        activity.showMessage(
            errorMessage ?: (context as BaseActivity).getString(R.string.hint_unknown_error)
        ) { dialog -> activity.finish() }
    }

    fun checkAppVersion() {
        val disposable = mapiService.getVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object :
                ResultCallback<ApiResponse<GetVersionResponse>>(this, this::checkAppVersion) {
                // On failure, and only while a context exists, a non-cancelable dialog appears:
                // the button labeled with hint_retry passes code 0 to DialogClickListener and the
                // one labeled keluar passes 1.
                public override fun onError(error: String) {
                    if (context != null) {
                        val dialog = DialogHelper(context!!)
                        dialog.setCancelable(false)
                        dialog.setDelayMillis(0)
                        dialog.setMessage(getResString(R.string.warning_failed_to_load2))
                        dialog.setPositiveButton(
                            getResString(R.string.hint_retry),
                            DialogClickListener(
                                0,
                                this@SplashPresenter
                            )
                        )
                        dialog.setNegativeButton(
                            getResString(R.string.keluar),
                            DialogClickListener(
                                1,
                                this@SplashPresenter
                            )
                        )
                        try {
                            // A failure to show the dialog is only logged, so the error callback
                            // itself does not throw.
                            dialog.show2()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                public override fun onSuccess(response: ApiResponse<GetVersionResponse>) {
                    val wrapper = response.body
                    if (wrapper != null) {
                        // buildNumber goes through a string and back to store it as an Int. Both
                        // values go into the same preference file that processAppLaunch reads for
                        // alienApp.
                        val buildNumberStr = wrapper.android.buildNumber.toString()
                        val versionStr = wrapper.android.version

                        Syrira.getInstance()
                            .getSharedPreferences(
                                "com.syrira.apps.26000",
                                Context.MODE_PRIVATE
                            )
                            .edit()
                            .putInt("SYRIRA_BUILD_NUMBER", buildNumberStr.toInt())
                            .putString("SYRIRA_VERSION", versionStr)
                            .apply()

                        // Compared against 26100, the same number sent in the App-Version header.
                        // A server build of 26100 or lower opens HomeNeoActivity and finishes the
                        // splash, while 26101 leads to an update dialog.
                        if (26100 >= wrapper.android.buildNumber) {
                            val homeIntent = Intent(context, HomeNeoActivity::class.java)
                            activity.startActivity(homeIntent)
                            activity.finish()
                        } else {
                            // optional chooses between a choice handled by OptionalUpdateListener
                            // and the must-update dialog below.
                            if (wrapper.android.optional) {
                                val updateListener = OptionalUpdateListener(this@SplashPresenter)
                                val context = this@SplashPresenter.context
                                // Only a BaseActivity context gets the dialog; any other non-null
                                // context gets just a network-error toast.
                                if (context is BaseActivity) {
                                    val activity = context
                                    val listener = updateListener

                                    val message = activity.getString(R.string.hint_optional_update)

                                    val dialog = MessageDialog(activity)
                                    dialog.setMessage(message)
                                    // Not cancelable, which leaves the two actions as the way out
                                    // of the dialog.
                                    dialog.setCancelable(false)
                                    dialog.setDelayMillis(0)

                                    val action1 = MessageDialog.DialogAction()
                                    action1.setText(activity.getString(R.string.label_update))
                                    // Update and later actions share one OptionalUpdateListener,
                                    // wrapped in different click listeners.
                                    action1.setListener(UpdateClickListener(activity, listener))
                                    dialog.setPositiveButton(action1)

                                    val action2 = MessageDialog.DialogAction()
                                    action2.setText(activity.getString(R.string.label_later))
                                    action2.setListener(LaterClickListener(listener))
                                    dialog.setNegativeButton(action2)

                                    try {
                                        dialog.show()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    Toast.makeText(
                                        context!!, context.getString(R.string.hint_network_error),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                // Requires context to be a BaseActivity. Both buttons use
                                // ForceUpdateClickListener and differ only by code: 0 on the
                                // label_update action and 1 on the label_later action.
                                val activity: BaseActivity = context as BaseActivity
                                val message = activity.getString(R.string.hint_must_update)

                                val dialog = MessageDialog(activity)
                                dialog.setMessage(message)
                                dialog.setCancelable(false)
                                dialog.setDelayMillis(0)
                                val action1 = MessageDialog.DialogAction()
                                action1.setText(activity.getString(R.string.label_update))
                                action1.setListener(
                                    ForceUpdateClickListener(
                                        0,
                                        activity
                                    )
                                )
                                dialog.setPositiveButton(action1)
                                val action2 = MessageDialog.DialogAction()
                                action2.setText(activity.getString(R.string.label_later))
                                action2.setListener(
                                    ForceUpdateClickListener(
                                        1,
                                        activity
                                    )
                                )
                                dialog.setNegativeButton(action2)
                                try {
                                    dialog.show()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            })

        // Registered like the other requests in this presenter.
        addDisposable(disposable)
    }


    /*
     * Reads a deep link from the intent data or the "clickDeepLinkPath" extra,
     * stores it as a pending NotificationModel and continues the app launch.
     */
    fun handleDeepLink(intent:Intent?) {
        // A null intent, such as an unset pendingIntent, skips straight to the plain launch.
        if(intent==null) {
            processAppLaunch()
            return
        }
        // Stored before any link checks, so pendingIntent holds this intent even when it carries
        // no link.
        this.pendingIntent = intent

        var premiumAction =
            intent.extras?.containsKey("clickDeepLinkPath")?:false

        // Neither intent data nor the clickDeepLinkPath extra means there is no link to store.
        if(intent.data == null && !premiumAction) {
            processAppLaunch()
            return
        }

        premiumAction = intent.extras?.containsKey("clickDeepLinkPath")?:false
        val selecteddata = intent.data?.toString()
        // Non-empty intent data takes precedence over the extra; the extra is used only when the
        // data is missing or empty.
        var deeplink = if(!selecteddata.isNullOrEmpty()) selecteddata
            else if(premiumAction) intent.extras?.getString("clickDeepLinkPath")?:""
            else ""

        if(deeplink.isNullOrEmpty()) {
            processAppLaunch()
            return
        }

        // Web links are mapped onto the app scheme
        val raw = deeplink.toString()
        // Both web prefixes are rewritten to the app scheme, so the rest of the path is handled
        // like a native link.
        if(deeplink.startsWith("https://www.shop.example/")||deeplink.startsWith("http://www.shop.example/")) {
            deeplink = deeplink.replace(
                "https://www.shop.example/",
                "syrira://",
                ignoreCase = false
            ).replace("http://www.shop.example/", "syrira://", ignoreCase = false)

            // Seller links: keep the part after "-" behind the "/seller/" prefix
            if (deeplink.startsWith("syrira://seller") && deeplink.contains("-")) {
                // Keeps the text after the first dash, placed directly behind "/seller/". For
                // example, seller/abc-123 becomes seller/123.
                val type = deeplink.substring(deeplink.indexOf("-", 0) + 1)
                val seller = deeplink.substring(0, deeplink.lastIndexOf("/seller/") + 8)
                deeplink = seller + type
            }
            else if(deeplink.startsWith("syrira://product")) {
                // Product links are rebuilt as pdp links from the id that DeepLinkHelper extracts
                // from raw.
                deeplink = "syrira://pdp/"+DeepLinkHelper.getProductId(raw)
            }
        }

        // getContextPath supplies the key for the when below; null falls back to the plain launch
        // with nothing stored.
        val scheme = DeepLinkHelper.getContextPath(deeplink)
        val btn = BannerActionModel()
        if (scheme == null) {
            processAppLaunch()
            return
        }

        // Each known key fills btn's context and data. If a required parameter is missing, btn is
        // still stored but with no context set; for customer, this also happens when the link is
        // not a customer/order link.
        when (scheme) {
            "shoppinglist" -> {
                val slId = DeepLinkHelper.getParam(deeplink)
                if (!slId.isNullOrEmpty()) {
                    btn.setContext(scheme)
                    btn.data.put("id_shoppinglist", slId)
                }
            }
            "search" -> {
                val keyword = DeepLinkHelper.getParam(deeplink) ?: ""
                btn.setContext(scheme)
                if (keyword.isNotEmpty()) {
                    btn.data.put("keyword", keyword)
                }
            }
            "category" -> {
                val sequence = DeepLinkHelper.getParam(deeplink)
                if (!sequence.isNullOrEmpty()) {
                    // Category links open the home context with the sequence value, not a category
                    // context.
                    btn.setContext("home")
                    btn.data.put("sequence", sequence)
                }
            }
            "pdp" -> {
                val id = DeepLinkHelper.getParam(deeplink)
                if (!id.isNullOrEmpty()) {
                    btn.setContext(scheme)
                    btn.data.put("id_product", id)
                }
            }
            "seller" -> {
                val id = DeepLinkHelper.getParam(deeplink)
                if (!id.isNullOrEmpty()) {
                    btn.setContext(scheme)
                    btn.data.put("id_seller", id)
                }
            }
            "order" -> {
                // The last path segment becomes the order id, so a link ending in order/123 gives
                // "123", and a link with no segment gives "".
                var order = Uri.parse(deeplink).lastPathSegment
                if (order == null) order = ""
                btn.setContext("order")
                btn.data.put("order_id", order)
            }
            "customer" -> {
                if(deeplink.contains("customer/order")) {
                    var order = Uri.parse(deeplink).lastPathSegment
                    if (order == null) order = ""
                    btn.setContext("order")
                    btn.data.put("order_id", order)
                }
            }
            "webview" -> {
                val url = DeepLinkHelper.getParam(deeplink)
                if (!url.isNullOrEmpty()) {
                    btn.setContext(scheme)
                    btn.data.put("url", url)
                }
            }
            "promo" -> {
                var order = Uri.parse(deeplink).lastPathSegment
                // A missing or empty last segment falls back to main-promo; either way, the promo
                // opens in the catalog context.
                if(order.isNullOrEmpty()) {
                    order = "main-promo"
                } else {
                    order = Uri.parse(deeplink).lastPathSegment
                }

                btn.setContext("catalog")
                btn.data.put("promo_id", order)
            }
            "pulsa" -> {
                val url = DeepLinkHelper.getParam(deeplink)
                // The pulsa context is always set, even when provider_code ends up empty.
                val feedback = if(!url.isNullOrEmpty()) url else ""
                btn.setContext(scheme)
                btn.data.put("provider_code", feedback)
            }
            "catalog" -> {
                val category_id = DeepLinkHelper.getParam(deeplink)
                if (!category_id.isNullOrEmpty()) {
                    btn.setContext("catalog")
                    btn.data.put("category_id", category_id)
                }
            }
            "scan" -> {
                btn.setContext("scan")
            }
            else -> {
                // Unknown keys become external links carrying raw, the original string before any
                // rewriting.
                btn.setContext("external")
                btn.data.put("url", raw)
            }
        }

        // Writes one unfired NotificationModel that holds btn as JSON, plus the campaign when
        // DeepLinkHelper finds one. The finally block cancels a transaction left open by an
        // exception and always closes this Realm instance.
        val realm = Realm.getDefaultInstance()
        val gson = Syrira.getInstance().gson
        val campaign = DeepLinkHelper.getCampaign(deeplink)
        try {
            realm.beginTransaction()
            val notification = realm.createObject(NotificationModel::class.java)
            notification.setBannerActionModel(gson.toJson(btn))
            notification.setFired(false)
            if (campaign != null)
                notification.setCampaign(gson.toJson(campaign))
            realm.commitTransaction()
        } finally {
            if (realm.isInTransaction) realm.cancelTransaction()
            realm.close()
        }
        // Reached only after a successful write; an exception in the Realm block propagates and
        // skips the launch.
        processAppLaunch()
    }
}
