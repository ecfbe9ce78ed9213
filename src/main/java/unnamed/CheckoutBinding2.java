/*
 * Serves as the data-binding base for the checkout screen, holding its views and included layout
 * bindings as final fields. The constructor stores them and attaches each non-null included
 * binding to this one. The getters expose the fields under names taken from the layout's view ids.
 * Some pairs of getters return the same object. setViewModel is left to the generated subclass.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CheckoutBinding2 extends ViewDataBinding {

    /**
     * The arguments frameLayout and frameLayout3 are accepted but not stored in any field.
     */
    public CheckoutBinding2(Object obj, View view, int i, AppCompatImageView appCompatImageView, Button button, FrameLayout frameLayout, RecyclerView recyclerView,
            FrameLayout frameLayout2, PontaSectionBinding pontaSectionBinding, IconLabelTripleBinding iconLabelTripleBinding, CheckoutSummaryBinding sectionBinding, TextView textView, FrameLayout frameLayout3) {
        super(obj, view, i);
        this.imageView = appCompatImageView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.container = frameLayout2;
        this.headerBinding = pontaSectionBinding;
        // Each included binding is attached to this one only when it exists, because
        // setContainedBinding is never called with null.
        if (pontaSectionBinding != null) {
            setContainedBinding(pontaSectionBinding);
        }
        this.footerBinding = iconLabelTripleBinding;
        if (iconLabelTripleBinding != null) {
            setContainedBinding(iconLabelTripleBinding);
        }
        this.sideBinding = sectionBinding;
        if (sectionBinding != null) {
            setContainedBinding(sectionBinding);
        }
        this.titleView = textView;
    }

    /**
     * The generated subclass implements this to bind checkoutViewModel to the layout.
     */
    public abstract void setViewModel(CheckoutViewModel checkoutViewModel);

    public final TextView titleView;
    public final FrameLayout container;
    public CheckoutViewModel viewModel;
    public final AppCompatImageView imageView;
    public final PontaSectionBinding headerBinding;
    public final Button button;
    public final CheckoutSummaryBinding sideBinding;
    public final IconLabelTripleBinding footerBinding;
    public final RecyclerView recyclerView;

    // The screen's code names the views after their ids in activity_checkout.
    public AppCompatImageView getBackButton() {
        return imageView;
    }

    public Button getCheckoutButton() {
        return button;
    }

    public FrameLayout getContentFrame() {
        return container;
    }

    public TextView getInfoText() {
        return titleView;
    }

    public RecyclerView getSellerRv() {
        return recyclerView;
    }

    /**
     * getCheckoutStep and getSubCheckoutStep both return footerBinding.
     */
    public IconLabelTripleBinding getCheckoutStep() {
        return footerBinding;
    }

    public IconLabelTripleBinding getSubCheckoutStep() {
        return footerBinding;
    }

    /**
     * getCheckoutSummary and getSubCheckoutSummary both return sideBinding.
     */
    public CheckoutSummaryBinding getCheckoutSummary() {
        return sideBinding;
    }

    public CheckoutSummaryBinding getSubCheckoutSummary() {
        return sideBinding;
    }

    /**
     * getPontaSection and getSubCheckoutPontaSection both return headerBinding.
     */
    public PontaSectionBinding getPontaSection() {
        return headerBinding;
    }

    public PontaSectionBinding getSubCheckoutPontaSection() {
        return headerBinding;
    }
}
