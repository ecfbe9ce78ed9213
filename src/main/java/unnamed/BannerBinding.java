package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base of layout layout_co_info_box (the courier info box of a checkout seller row,
 * included by sub_checkout_seller_item): the courier button and the courier logo, bound to the
 * row's CheckoutSellerViewModel.
 */
public abstract class BannerBinding extends ViewDataBinding {
    public final View kurirButton;
    public final AppCompatImageView logoImage;

    protected CheckoutSellerViewModel model;

    protected BannerBinding(Object bindingComponent, View root, int localFieldCount, View kurirButton,
                            AppCompatImageView logoImage) {
        super(bindingComponent, root, localFieldCount);
        this.kurirButton = kurirButton;
        this.logoImage = logoImage;
    }

    public abstract void setViewModel(CheckoutSellerViewModel viewModel);

    public CheckoutSellerViewModel getViewModel() {
        return model;
    }
}
