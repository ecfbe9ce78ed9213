/*
 * Handles the response to removing a product from an order on the checkout screen. A successful
 * response with pre-checkout data is applied to the presenter, and its promo errors are shown as
 * flag dialogs. An error shows a message dialog whose dismissal closes the screen, and completion
 * clears the pending removeProduct progress state.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.syrira.apps.data.models.v2.KeyValuePairModel
import com.syrira.apps.data.remote.response.RemoveProductFromOrderResponse
import com.syrira.apps.modules.checkout.CheckoutActivity

class RemoveProductObserver2(val viewModel: CheckoutPresenter, baseViewModel: BaseViewModel, scope: () -> Unit, progress: Boolean) : ResultCallback<ApiResponse<RemoveProductFromOrderResponse>>(baseViewModel, scope, progress) {

    override fun onError(message: String?) {
        // A null message falls back to the fixed text; on dismiss, any Activity context is
        // finished and a non-Activity context is left open.
        viewModel.showMessageDialog(message ?: "Gagal menghapus produk..",DialogInterface.OnDismissListener {
            val context = viewModel.context
            if(context is CheckoutActivity){
                context.finish()
            }else if (context is AppCompatActivity){
                context.finish()
            }else if (context is Activity){
                context.finish()
            }

        } )
    }

    override fun onNext(t: ApiResponse<RemoveProductFromOrderResponse>) {
        var response = t.data
        // Responses with no data or no preCheckout are ignored without any message.
        if (response != null && response.preCheckout != null) {
            viewModel.applyPreCheckout(response.preCheckout)
            val listPromoError = response.listPromoError

            // flags is rebuilt from scratch before the dialogs are shown, with each promo error
            // becoming a pair whose value is "false".
            viewModel.flags.clear()
            for (error in listPromoError) {
                viewModel.flags.add(KeyValuePairModel(error, "false"))
            }
            viewModel.showFlagDialogs()
        }
    }

    override fun onComplete() {
        viewModel.progress.updatePending("removeProduct",false)
    }
}
