package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding base of layout sub_ck_summary (the price summary row of the presenter-driven
 * checkout): subtotal, delivery fee, product discount, voucher, delivery discount and the total
 * to pay, bound to a SummaryViewModel.
 */
public abstract class SummaryBinding extends ViewDataBinding {
    public final TextView discountText;
    public final TextView discountShippingFeeText;
    public final TextView discountVoucherText;
    public final TextView grandTotalText;
    public final TextView shippingFeeText;
    public final TextView subtotalText;

    protected SummaryViewModel viewModel;

    protected SummaryBinding(Object bindingComponent, View root, int localFieldCount, TextView discountText,
                             TextView discountShippingFeeText, TextView discountVoucherText,
                             TextView grandTotalText, TextView shippingFeeText, TextView subtotalText) {
        super(bindingComponent, root, localFieldCount);
        this.discountText = discountText;
        this.discountShippingFeeText = discountShippingFeeText;
        this.discountVoucherText = discountVoucherText;
        this.grandTotalText = grandTotalText;
        this.shippingFeeText = shippingFeeText;
        this.subtotalText = subtotalText;
    }

    public abstract void setViewModel(SummaryViewModel viewModel);

    public SummaryViewModel getViewModel() {
        return viewModel;
    }
}
