/*
 * Handles the response to an order placement. When data is present, it logs a begin-checkout
 * analytics event built from the stored cart and serializes the response to get the order id. It
 * then empties the cart inside one Realm transaction and opens the order-success screen.
 * onComplete then clears the "doSubmit" loading flag.
 */
package unnamed

import android.os.Bundle
import com.syrira.apps.Syrira
import com.syrira.apps.data.models.response.PlaceOrderResponse
import com.syrira.apps.data.models.v4.ProductCartModelRealm
import com.google.firebase.analytics.FirebaseAnalytics

class SubmitCheckoutCallback(val viewModel: CheckoutViewModel,
                             callbackViewModel: BaseViewModel,
                             doOnGenericError: () -> Unit)
    : ResultCallback<ApiResponse<PlaceOrderResponse>>(callbackViewModel, doOnGenericError) {

    override fun onResult(response: ApiResponse<PlaceOrderResponse>) {
        val res = response.data
        if (res != null) {
            var bundle: Bundle? = null

            val realm = viewModel.realm
            // This transaction covers the cart read, the analytics logging and the serialization;
            // it is cancelled only if toJson throws and is otherwise committed after the cart rows
            // are deleted.
            realm.beginTransaction()

            // log order begin checkout
            val carts = realm.where(ProductCartModelRealm::class.java).findAll()
            // With an empty cart the bundle stays null, so the event is logged with no parameters
            // and the transaction-id step adds nothing.
            if (!carts.isEmpty()) {
                bundle = Bundle()

                var itemsList = arrayListOf<Bundle>()
                // Sum of price times quantity over all rows; for example, rows priced 10000 x 2
                // and 5000 x 1 give 25000.0.
                var totalValue = 0.0
                for (product in carts) {
                    // analytics
                    val item = FirebaseServices.bundleProduct(product)
                    item.putLong("quantity", product.qty.toLong())
                    itemsList.add(item)

                    // total
                    totalValue += (product.price * product.qty)
                }
                bundle.putParcelableArrayList("items", itemsList)
                bundle.putDouble("value", totalValue)
                bundle.putString("currency", "IDR")
            }

            // append transaction ID
            for (param in res.params) {
                // The match ignores case and surrounding spaces, so " OrderNo " matches; if
                // several params match, the last value is kept because putString overwrites.
                if (param.key.trim().lowercase() == "orderno") {
                    // append
                    bundle?.putString(FirebaseAnalytics.Param.TRANSACTION_ID, param.value)
                }
            }

            // log
            Syrira.getInstance().firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)

            // On failure the transaction is cancelled before the rethrow, so the cart rows stay in
            // Realm and no transaction is left open.
            val orderId: String = try {
                viewModel.checkoutSessionStore.toJson(res)
            } catch (e: Throwable) {
                realm.cancelTransaction()
                throw e
            }
            realm.checkIfValid()
            // Removes every cart row only after the order id is known, inside the same
            // transaction.
            realm.delete(ProductCartModelRealm::class.java)
            realm.commitTransaction()

            (AppNavigator).openOrderSuccess(
                    context = viewModel.context,
                    bundle = bundle,
                    orderId = orderId,
                    runCod = false
            )
        }
    }

    override fun onComplete() {
        super.onComplete()
        // Runs after super.onComplete() and resets the loading state stored under the key
        // "doSubmit".
        viewModel.updateLoadingState("doSubmit", false)
    }
}
