package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding base of layout sub_checkout_summary (included by the checkout screen as
 * sub_checkout_summary): one public final field per view with an id (summary_lb, summary_rv and
 * the summary layout); OrderSummaryBinding is its implementation.
 */
public abstract class CheckoutSummaryBinding extends ViewDataBinding {
    public final TextView summaryLb;
    public final RecyclerView summaryRv;
    public final LinearLayout summaryLayout;

    protected CheckoutViewModel viewModel;

    protected CheckoutSummaryBinding(Object bindingComponent, View root, int localFieldCount,
                                     TextView summaryLb, RecyclerView summaryRv, LinearLayout summaryLayout) {
        super(bindingComponent, root, localFieldCount);
        this.summaryLb = summaryLb;
        this.summaryRv = summaryRv;
        this.summaryLayout = summaryLayout;
    }

    public abstract void setViewModel(CheckoutViewModel viewModel);

    public CheckoutViewModel getViewModel() {
        return viewModel;
    }
}
