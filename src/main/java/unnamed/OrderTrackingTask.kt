package unnamed

import android.os.Bundle
import com.syrira.apps.Syrira
import com.syrira.apps.data.models.response.PlaceOrderResponse

/**
 * Reports a paid phone-credit (pulsa) order to Firebase Analytics: its order number as the
 * transaction id.
 */
class OrderTrackingTask(private val tracker: AnalyticsTracker, private val order: PlaceOrderResponse) : Runnable {
    override fun run() {
        try {
            val params = Bundle()
            var orderNo = order.orderNumber
            order.params?.forEach {
                if (it.key.equals("orderNo", ignoreCase = true)) orderNo = it.value
            }
            if (orderNo != null) params.putString("transaction_id", orderNo)
            params.putString("item_category", "Pulsa")
            params.putString("currency", "IDR")
            Syrira.getInstance().getFirebaseAnalytics().logEvent("purchase", params)
        } catch (e: Exception) {
            android.util.Log.d(tracker.tag, e.message ?: "")
        }
    }
}
