package unnamed

import android.os.Bundle
import com.syrira.apps.Syrira
import com.syrira.apps.data.models.response.PrepareQuoteResponse

/**
 * Reports the finished purchase of the prepared quote (the payment page reached its success
 * address) to Firebase Analytics: value, subtotal, shipping and currency.
 */
class QuotePurchaseTrackingTask(private val tracker: AnalyticsTracker, private val quote: PrepareQuoteResponse?) : Runnable {
    override fun run() {
        val quote = quote ?: return
        try {
            val params = Bundle()
            params.putDouble("value", quote.checkoutGrandTotal)
            params.putDouble("subtotal", quote.checkoutSubtotal)
            params.putDouble("shipping", quote.checkoutShipping)
            params.putString("currency", "IDR")
            Syrira.getInstance().getFirebaseAnalytics().logEvent("purchase", params)
        } catch (e: Exception) {
            android.util.Log.d(tracker.tag, e.message ?: "")
        }
    }
}
