package unnamed

import android.os.Bundle
import com.syrira.apps.Syrira
import com.syrira.apps.data.models.response.PrepareQuoteResponse

/**
 * Reports that the shopper reached the payment step (checkout step 2) of the prepared quote, with
 * its totals, to Firebase Analytics. Nothing is sent without a quote; a failure is only logged.
 */
class QuoteTrackingTask(private val tracker: AnalyticsTracker, private val quote: PrepareQuoteResponse?) : Runnable {
    override fun run() {
        val quote = quote ?: return
        try {
            val params = Bundle()
            params.putLong("checkout_step", 2L)
            params.putString("checkout_option", "payment")
            params.putDouble("value", quote.checkoutGrandTotal)
            params.putDouble("shipping", quote.checkoutShipping)
            params.putString("currency", "IDR")
            Syrira.getInstance().getFirebaseAnalytics().logEvent("checkout_progress", params)
        } catch (e: Exception) {
            android.util.Log.d(tracker.tag, e.message ?: "")
        }
    }
}
