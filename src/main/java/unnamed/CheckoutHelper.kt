package unnamed

import com.syrira.apps.data.models.response.PlaceOrderResponse

/**
 * Checkout helpers of the presenter: the reference handed to the payment screen is the placed
 * order's answer written as JSON.
 */
class CheckoutHelper {
    val gsonHelper = GsonHelper()

    fun buildOrderReference(response: PlaceOrderResponse): String = gsonHelper.toJson(response)
}
