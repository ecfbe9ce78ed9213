package unnamed

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import com.syrira.apps.R
import io.reactivex.disposables.Disposable

/**
 * Base for screen view models: holds the disposables to release and routes messages through
 * BaseActivity when the context is one, else through a Toast.
 */
abstract class BaseViewModel(context: Context) : AddressPickerNavigator(context) {
    var disposables: DisposableBag? = DisposableBag()

    open fun onErrorCode(code: String) {}

    /** Runs when one of the view model's requests has ended, successfully or not. */
    open fun onFinish() {}

    /** Shows message in a dialog; listener runs when it goes away. */
    fun showDialog(message: String, listener: DialogInterface.OnDismissListener?) {
        showMessageDialog(message, listener)
    }

    override fun release() {

        // Runs only while the bag exists; after release it is null, so a second release skips
        // straight to super.release().
        disposables?.apply {
            clear()
            dispose()
            // Nulling the bag makes later addDisposable and clearDisposables calls no-ops, and the
            // disposables they pass are never added.
            disposables = null
        }
            ?: return super.release()
        super.release()
    }

    fun addDisposable(disposable: Disposable) {
        disposables?.apply { add(disposable) }
    }

    fun clearDisposables() {
        disposables?.apply { clear() }
    }

    fun showMessageDialog(message: String, listener: DialogInterface.OnDismissListener?) {
        val activity = context
        if (activity is BaseActivity) {
            activity.showMessageDialog(message, listener)
        }
    }

    //<editor-fold desc="Views Helper">
    fun runIfNetworkReady(function: () -> Unit) {
        // The loading indicator is hidden before the check, so it is gone whether or not function
        // runs.
        hideLoading()

        val activity = context
        if (activity is BaseActivity) {
            if (activity.isNetworkReady()) {
                function()
            }
        } else {
            // A context that is not BaseActivity cannot check the network, so function is never
            // run there and an unknown-error toast is shown instead.
            Toast.makeText(
                activity,
                activity!!.getString(R.string.hint_unknown_error),
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    fun showNetworkError() {
        hideLoading()
        val activity = context
        if (activity is BaseActivity) {
            activity.showMessage(activity.getString(R.string.hint_network_error))
        } else {
            Toast.makeText(
                activity,
                activity!!.getString(R.string.hint_network_error),
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    fun showMessage(message: String) {
        val activity = context
        if (activity is BaseActivity) {
            activity.showMessage(message)
        } else {
            Toast.makeText(
                activity,
                message,
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    abstract fun hideLoading()
    //</editor-fold>
}
