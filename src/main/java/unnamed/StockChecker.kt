package unnamed

import android.content.Context
import com.syrira.apps.Syrira
import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.models.request.CheckStockRequest
import com.syrira.apps.data.models.response.checkout.CheckStockResponse
import com.syrira.apps.data.remote.MapiService

/**
 * One stock check of a checkout seller: the request, the listener told about loading and the
 * result, and the subscription (kept in the disposables so dispose() cancels it). A checker whose
 * active flag has been cleared no longer reports anything.
 */
class StockChecker(context: Context) : BaseViewModel(context) {
    var request: CheckStockRequest? = null
    var listener: ActionListener.CompleteListener<CheckStockResponse, StockChecker>? = null
    var uniqueId: String? = null
    var active: Boolean = false
    val mapiService: MapiService = Syrira.getInstance().getRetrofitHelper().neoHelper.mapiService

    /** Stops the running request; the checker can still be released later. */
    fun dispose() {
        clearDisposables()
    }

    override fun hideLoading() {
        listener?.setLoading(this, false)
    }

    override fun onFinish() {
        listener?.setLoading(this, false)
    }
}
