package unnamed

import com.syrira.apps.data.local.CheckoutSellerItem
import com.syrira.apps.data.models.response.checkout.ItemResponse
import com.syrira.apps.data.remote.request.RemoveProductFromOrderRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Answer to the remove-product dialog of the checkout screen: confirming removes the product from
 * the order on the server (the checkout is then rebuilt from the answer); cancelling does nothing.
 */
class RemoveProductDialogListener(
    val viewModel: CheckoutViewModel,
    val sellerItem: CheckoutSellerItem,
    val product: ItemResponse
) : RemoveProductDialog.DeleteDialogListener {

    override fun onCancel() {}

    override fun onConfirm() {
        val preCheckout = viewModel.preCheckout ?: return
        viewModel.updateLoadingState("removeProductFromOrder", true)
        val request = RemoveProductFromOrderRequest(
            preCheckout.orderNo ?: "", product.id.toString(), SessionManager.getEmail() ?: ""
        )
        viewModel.mapiService.removeProductFromOrder(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(RemoveProductObserver(viewModel, viewModel, { onConfirm() }, true))
            .also { viewModel.addDisposable(it) }
    }
}
