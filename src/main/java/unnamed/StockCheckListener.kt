package unnamed

import android.view.View
import com.syrira.apps.R
import com.syrira.apps.data.listeners.ActionListener
import com.syrira.apps.data.models.response.checkout.CheckStockResponse
import com.syrira.apps.data.models.response.checkout.StoreTimeSlotsResponse

/**
 * Applies the result of a seller's stock check to its view model: the product groups learn which
 * products are out of stock, the store's delivery or pick-up days become the date choices, and the
 * seller row is reported as changed so the checkout totals and status follow. Results of a check
 * that was cancelled (inactive) are dropped.
 */
class StockCheckListener(val viewModel: CheckoutSellerViewModel) :
    ActionListener.CompleteListener<CheckStockResponse, StockChecker> {

    override fun setLoading(checker: StockChecker, isLoading: Boolean) {
        // While any check of this seller runs, the row reports status 1 (stock being checked).
        viewModel.model.stockChecking = isLoading && checker.active
        viewModel.sellerItemListener?.setLoading(isLoading)
    }

    override fun onComplete(checker: StockChecker, response: CheckStockResponse) {
        if (!finish(checker)) return
        val model = viewModel.model
        val available = response.isStockAvailable
        val problems = response.data ?: emptyList()
        for (group in viewModel.productGroupAdapter.items) {
            group.stockAvailable = available
            group.problemProducts = ArrayList(problems)
        }
        viewModel.productGroupAdapter.notifyDataSetChanged()

        model.selectedShipmentMethod?.storeLocation = response.storeLocation

        // The open days offered by the store replace the previous ones; the first open day and its
        // first slot are chosen until the user picks another.
        model.timeSlots.clear()
        response.storeTimeSlots?.let { model.timeSlots.addAll(it) }
        model.selectedTimeSlotWrapper = null
        model.selectedTimeSlot = null
        viewModel.storeTimeSlotOptions.clear()
        for (slot in model.timeSlots) {
            if (!slot.open) continue   // a closed day has no slot to pick
            val option = PickerItem<StoreTimeSlotsResponse>()
            option.label = viewModel.formatDate(slot.date ?: "")
            option.value = slot
            viewModel.storeTimeSlotOptions.add(option)
        }
        val firstOpen = model.timeSlots.indexOfFirst { it.open }
        if (available && firstOpen >= 0) {
            viewModel.selectTimeSlotWrapper(firstOpen)
        } else {
            viewModel.dateSectionVisible.set(View.GONE)
        }

        model.stockAvailable = available
        viewModel.stockAvailable.set(available)
        if (!available) {
            val message = response.message
            viewModel.errorMessageText.set(
                if (!message.isNullOrEmpty()) message
                else viewModel.context?.getString(R.string.stock_tidak_tersedia) ?: "Stok Tidak Tersedia"
            )
        }
        viewModel.sellerItemListener?.onDataChanged(model.index, model)
    }

    override fun onFailure(checker: StockChecker, message: String) {
        if (!finish(checker)) return
        val model = viewModel.model
        viewModel.productGroupAdapter.markUnavailable()
        model.stockAvailable = false
        viewModel.stockAvailable.set(false)
        viewModel.dateSectionVisible.set(View.GONE)
        viewModel.errorMessageText.set(
            if (message.isNotEmpty()) message
            else viewModel.context?.getString(R.string.hint_unknown_error) ?: ""
        )
        viewModel.sellerItemListener?.onDataChanged(model.index, model)
    }

    /** Marks the check as done; false when it had been cancelled already. */
    private fun finish(checker: StockChecker): Boolean {
        if (!checker.active) return false
        checker.active = false
        viewModel.model.stockChecking = false
        viewModel.pendingStockRequests.remove(checker)
        return true
    }
}
