package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a checkout seller item row.
 */
public abstract class ItemViewBinding extends ViewDataBinding {

    /**
     * The two image views and the frame layout arguments are accepted but not stored.
     */
    public ItemViewBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, View view2, TextView textView, TextView textView2, View view3,
            TextView textView3, LinearLayout linearLayout, FrameLayout frameLayout) {
        super(obj, view, i);
        this.divider = view2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.separator = view3;
        this.priceView = textView3;
        this.container = linearLayout;
    }

    public abstract void setViewModel(CheckoutSellerViewModel checkoutSellerViewModel);

    public final TextView subtitleView;
    public final LinearLayout container;
    public final View divider;
    public final TextView titleView;
    public final TextView priceView;
    public CheckoutSellerViewModel viewModel;
    public final View separator;
}
