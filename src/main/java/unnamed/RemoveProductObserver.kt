/*
 * Receives the result of removing a product from an order for a CheckoutViewModel. On success it
 * applies the returned pre-checkout and queues promo errors as dialogs. On error it shows a
 * message and finishes the screen on dismiss. On completion it clears the loading flag.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.syrira.apps.data.models.v2.KeyValuePairModel
import com.syrira.apps.data.remote.response.RemoveProductFromOrderResponse
import com.syrira.apps.modules.checkout.CheckoutActivity

class RemoveProductObserver(
    val checkoutModel: CheckoutViewModel,
    viewModel: BaseViewModel,
    onFinish: ()->Unit,
    loadingState: Boolean
) : ResultCallback<ApiResponse<RemoveProductFromOrderResponse>>(
    viewModel, onFinish, loadingState
) {

    /**
     * Uses a fixed message when msg is null. On dismiss the context is finished only if it is an
     * Activity; all three branches call finish in the same way.
     */
    override fun onError(msg: String?) {
        checkoutModel.showMessageDialog(
            msg ?: "Gagal menghapus produk..",
            DialogInterface.OnDismissListener {
                when (val ctx = checkoutModel.context) {
                    is CheckoutActivity -> {
                        ctx.finish()
                    }
                    is AppCompatActivity -> {
                        ctx.finish()
                    }
                    is Activity -> {
                        ctx.finish()
                    }
                }
            }
        )
    }

    override fun onResult(t: ApiResponse<RemoveProductFromOrderResponse>) {
        val result = t.data
        val preCheckout = result?.preCheckout
        // A response without data or preCheckout is ignored, which leaves the old checkout state
        // and the dialog queue unchanged.
        if (result != null && preCheckout != null) {
            checkoutModel.applyPreCheckout(preCheckout)
            val messages = result.listPromoError
            // The queue is cleared first so only this response's promo errors are shown. Each
            // error gets the value "false", and showNextDialog starts the sequence.
            checkoutModel.pendingDialogs.clear()
            for (message in messages)
                checkoutModel.pendingDialogs.add(KeyValuePairModel(message, "false"))
            checkoutModel.showNextDialog()
        }
    }

    override fun onComplete() {
        checkoutModel.updateLoadingState("removeProductFromOrder", false)
    }
}
