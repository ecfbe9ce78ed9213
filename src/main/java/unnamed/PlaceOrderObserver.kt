/*
 * Handles the response to placing an order. onStart marks "doSubmit" as pending. onSuccess works
 * inside one Realm transaction: it summarises the cart into an analytics bundle, logs
 * begin_checkout, builds an order reference, empties the cart, and then opens the payment screen.
 */
package unnamed

import android.os.Bundle
import com.syrira.apps.Syrira
import com.syrira.apps.data.models.response.PlaceOrderResponse
import com.syrira.apps.data.models.v4.ProductCartModelRealm
import java.util.ArrayList

class PlaceOrderObserver(
        private val viewModel: CheckoutPresenter,
        base: BaseViewModel,
        onDone: () -> Unit
) : ResultCallback<ApiResponse<PlaceOrderResponse>>(base, onDone) {

    override fun onStart() {
        super.onStart()
        // Set at start so the submit action reads as in progress while the order is
        // placed.
        viewModel.progress.updatePending("doSubmit", true)
    }

    override fun onSuccess(t: ApiResponse<PlaceOrderResponse>) {
        t.data?.let { response ->
            val realm = viewModel.realm
            // The cart is read, then cleared, between realm.beginTransaction() and realm.commitTransaction(), keeping it in one
            // realm transaction.
            realm.beginTransaction()
            val results = realm.where(ProductCartModelRealm::class.java).findAll()
            var buyItems: Bundle? = null
            // An empty cart leaves buyItems null, so the event is logged without parameters and
            // the order number is dropped. For example, items of 10000 × 2 and 5000 × 1 give value
            // 25000.0 and revenue_float 25000.
            if (results.isNotEmpty()) {
                buyItems = Bundle()
                val arr = ArrayList<Bundle>()
                var total = 0.0
                for (item in results) {
                    val bundle = FirebaseServices.bundleProduct(item)
                    bundle.putLong("quantity", item.qty.toLong())
                    arr.add(bundle)
                    total += (item.price * item.qty)
                }
                buyItems.putParcelableArrayList("items", arr)
                buyItems.putDouble("value", total)
                buyItems.putString("currency", "IDR")
                buyItems.putInt("revenue_float", total.toInt())
            }
            for (param in response.params) {
                // Keys are trimmed and lowercased before matching, so " OrderNo " matches
                // "orderno".
                val key = param.key.trim().lowercase()
                when (key) {
                    "orderno" -> {
                        buyItems?.putString("transaction_id", param.value)
                    }
                }
            }
            Syrira.getInstance().getFirebaseAnalytics().logEvent("begin_checkout", buyItems)
            val referenceId = viewModel.helper.buildOrderReference(response)
            viewModel.realm.checkIfValid()
            // The cart is emptied only after the bundle and the order reference have been built
            // from it.
            realm.delete(ProductCartModelRealm::class.java)
            realm.commitTransaction()
            CheckoutNavigator.startPaymentActivity(viewModel.context, buyItems, referenceId, false)
        }
    }
}
