package unnamed

import com.syrira.apps.data.local.CheckoutSellerItem
import com.syrira.apps.data.models.response.checkout.ItemResponse
import com.syrira.apps.data.remote.request.RemoveProductFromOrderRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Answer to the remove-product dialog of the presenter-driven checkout: confirming removes the
 * product from the order on the server (the checkout list is then rebuilt from the answer);
 * cancelling does nothing.
 */
class RemoveProductAction(
    val presenter: CheckoutPresenter,
    val sellerItem: CheckoutSellerItem,
    val product: ItemResponse
) : RemoveProductDialog.DeleteDialogListener {

    override fun onCancel() {}

    override fun onConfirm() {
        val preCheckout = presenter.preCheckout ?: return
        presenter.progress.updatePending("removeProduct", true)
        val request = RemoveProductFromOrderRequest(
            preCheckout.orderNo ?: "", product.id.toString(), SessionManager.getEmail() ?: ""
        )
        presenter.mapiService.removeProductFromOrder(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(RemoveProductObserver2(presenter, presenter, { onConfirm() }, true))
            .also { presenter.addDisposable(it) }
    }
}
