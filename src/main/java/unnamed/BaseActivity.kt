package unnamed

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.syrira.apps.R
import com.syrira.apps.Syrira
import com.syrira.apps.data.models.v4.PCRSingleton
import io.reactivex.disposables.Disposable

/**
 * Base of the app's screens. onCreate lets the subclass build its binding (initBinding, which by
 * default runs setupBinding), then sets up the toolbar back button; it also offers the message,
 * loading and login helpers the screens and their view models call.
 */
abstract class BaseActivity : AppCompatActivity() {
    var disposables: DisposableBag? = DisposableBag()
    var loadingDialog: DialogHelper? = null
    var messageDialog: DialogHelper? = null

    /**
     * The screen's dependency component (its presenters and adapters), made at the start of
     * onCreate so the subclass and its restored fragments can use it.
     */
    @JvmField
    var activityComponent: ScreenComponent? = null

    /** Whether the toolbar shows the back arrow. */
    open val isBackEnabled: Boolean
        get() = true

    /** Whether the screen has a toolbar of its own. */
    open val isToolbarVisible: Boolean
        get() = false

    open fun hasToolbar(): Boolean = isToolbarVisible

    /** A screen that needs a logged-in user is sent to the login page when there is none. */
    open fun isLoginRequired(): Boolean = false

    open fun setupBinding() {}

    /** Set by a drawer screen that waits to open a menu category (see DrawerActivity.openCategory). */
    @JvmField
    var hasPendingAction: Boolean = false

    /** Whether the screen may be interrupted by the app's update check; the payment page turns it off. */
    @JvmField
    var updateCheckEnabled: Boolean = true

    /** Redraws the toolbar's cart badge; screens with a badge build it in their options menu. */
    open fun updateCartBadge() {
        invalidateOptionsMenu()
    }

    /** Counts the cart again and shows the count on the badge. */
    open fun countCartItems() {
        updateCartBadge()
    }

    open fun initBinding() {
        setupBinding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent = Syrira.getInstance().getPresenterComponent().screenComponent(ScreenModule(this))
        super.onCreate(savedInstanceState)
        initBinding()
        if (hasToolbar()) {
            supportActionBar?.setDisplayHomeAsUpEnabled(isBackEnabled)
        }
        if (isLoginRequired() && !refreshLoginState() && savedInstanceState == null) {   // after a turn the sign-in is still on top
            // 0 is the login page of the auth screen
            CheckoutNavigator.openAuthPage(this, REQUEST_LOGIN, 0)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home && isBackEnabled) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        disposables?.apply {
            clear()
            dispose()
        }
        disposables = null
        loadingDialog?.dialog?.dismiss()
        messageDialog?.dialog?.dismiss()
        super.onDestroy()
    }

    /** The logged-in user's e-mail, which the screens send as the user's id; set by refreshLoginState. */
    @JvmField
    var userToken: String? = null

    /** True when a user is logged in; also refreshes userToken (empty for a guest). */
    fun refreshLoginState(): Boolean {
        val loggedIn = SessionManager.isLoggedIn()
        userToken = if (loggedIn) SessionManager.getEmail() else ""
        return loggedIn
    }

    fun addDisposable(disposable: Disposable) {
        disposables?.apply { add(disposable) }
    }

    fun isNetworkReady(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        if (info != null && info.isConnected) {
            return true
        }
        showMessage(getString(R.string.hint_network_error))
        return false
    }

    open fun showLoading() {
        if (loadingDialog?.dialog?.isShowing == true) return
        val helper = DialogHelper(this)
        helper.message = getString(R.string.hint_loading)
        helper.cancelable = false
        loadingDialog = helper
        try {
            helper.show2()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun hideLoading() {
        try {
            loadingDialog?.dialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadingDialog = null
    }

    open fun showMessage(message: String?) {
        showMessage(message, null)
    }

    /** Shows the message with an OK button; listener runs when the dialog goes away. */
    fun showMessage(message: String?, listener: DialogInterface.OnDismissListener?) {
        showMessageDialog(message ?: getString(R.string.hint_unknown_error), listener)
    }

    fun showMessageDialog(message: String, listener: DialogInterface.OnDismissListener?) {
        if (isFinishing) return
        val helper = DialogHelper(this)
        helper.message = message
        helper.cancelable = true
        helper.dismissListener = listener
        helper.setPositiveButton(getString(R.string.label_ok), DialogInterface.OnClickListener { d, _ -> d.dismiss() })
        messageDialog = helper
        try {
            helper.show2()
        } catch (e: Exception) {
            e.printStackTrace()
            showFallbackError(message)
        }
    }

    /** Shows an error message; listener runs when the dialog goes away. */
    fun showErrorDialog(message: String?, listener: DialogInterface.OnDismissListener?) {
        showMessage(message, listener)
    }

    /** Used when a dialog cannot be shown: the message goes out as a toast. */
    fun showFallbackError(message: String?) {
        showToast(message ?: getString(R.string.hint_unknown_error))
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /** Asks before leaving a transaction; confirming finishes the checkout flow. */
    fun showConfirmCancelDialog(message: String) {
        val helper = DialogHelper(this)
        helper.message = message
        helper.cancelable = true
        helper.setNegativeButton(getString(R.string.label_cancel), DialogInterface.OnClickListener { d, _ -> d.dismiss() })
        helper.setPositiveButton(getString(R.string.label_ok), DialogInterface.OnClickListener { d, _ ->
            d.dismiss()
            PCRSingleton.getInstance().pcr = null
            setResult(RESULT_CANCELED)
            finish()
        })
        messageDialog = helper
        try {
            helper.show2()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    fun startBarcodeScan() {
        val integrator = BarcodeIntentIntegrator(this)
        integrator.extras["SCAN_ORIENTATION_LOCKED"] = false
        integrator.extras["PROMPT_MESSAGE"] = "Pencarian melalui barcode"
        integrator.extras["BEEP_ENABLED"] = true
        integrator.extras["TIMEOUT"] = 60000L
        integrator.extras["BARCODE_IMAGE_ENABLED"] = true
        integrator.initiateScan()
    }

    /**
     * Asks for the camera and storage permissions the scanner needs; when they are already granted
     * the scan starts (or onGranted runs, when given).
     */
    fun requestStoragePermission(onGranted: Runnable?) {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val missing = permissions.filter {
            ActivityCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            if (onGranted != null) onGranted.run() else startBarcodeScan()
        } else {
            ActivityCompat.requestPermissions(this, missing.toTypedArray(), REQUEST_PERMISSION)
        }
    }

    companion object {
        const val REQUEST_LOGIN = 1001
        const val REQUEST_PERMISSION = 1002

        /**
         * The cached pre-checkout answer holds stock availability for the old default address; it
         * is dropped so the next checkout asks again.
         */
        @JvmStatic
        fun resetAvailability(context: Context?) {
            PCRSingleton.getInstance().pcr = null
        }
    }
}
