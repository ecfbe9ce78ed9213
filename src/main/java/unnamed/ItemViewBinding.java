/*
 * Serves as the data-binding base for a checkout seller row. The constructor stores the divider,
 * separator, text views and container in final fields. The two image views and the frame layout it
 * receives are not stored. setViewModel is left to the generated subclass, and viewModel is the
 * only mutable field.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemViewBinding extends ViewDataBinding {

    public ItemViewBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, View divider, TextView titleView, TextView subtitleView, View separator,
            TextView priceView, LinearLayout container, FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.separator = separator;
        this.priceView = priceView;
        this.container = container;
    }

    /**
     * The generated subclass implements this to bind checkoutSellerViewModel to the row.
     */
    public abstract void setViewModel(CheckoutSellerViewModel checkoutSellerViewModel);

    public final TextView subtitleView;
    public final LinearLayout container;
    public final View divider;
    public final TextView titleView;
    public final TextView priceView;
    public CheckoutSellerViewModel viewModel;
    public final View separator;
}
