package unnamed

import android.content.Context
import androidx.databinding.ObservableField

/**
 * The price summary row of the presenter-driven checkout: the formatted amounts of the row's
 * PontaConfig.PriceSummary (filled by CheckoutPresenter.updateSummary).
 */
class SummaryViewModel(context: Context, val model: PontaConfig, val binding: SummaryBinding) :
    AddressPickerNavigator(context) {
    val subtotal = ObservableField<String>(model.summary.subtotal ?: "")
    val shippingFee = ObservableField<String>(model.summary.shippingFee ?: "")
    val discount = ObservableField<String>(model.summary.discount ?: "")
    val discountVoucher = ObservableField<String>(model.summary.discountVoucher ?: "")
    val discountShippingFee = ObservableField<String>(model.summary.discountShippingFee ?: "")
    val grandTotal = ObservableField<String>(model.summary.grandTotal ?: "")

    init {
        // CheckoutPresenter.updateSummary recomputes the row's amounts in place, then redraws the row through its sheet.
        model.sheet = RefreshCallback {
            binding.setVariable(6, SummaryViewModel(context, model, binding))
            binding.executePendingBindings()
        }
    }
}
