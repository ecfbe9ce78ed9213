package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding for the checkout layout, with typed references to its views and included layouts.
 */
public abstract class CheckoutBinding2 extends ViewDataBinding {

    /**
     * The frameLayout and frameLayout3 arguments are accepted but not stored.
     */
    public CheckoutBinding2(Object obj, View view, int i, AppCompatImageView appCompatImageView, Button button, FrameLayout frameLayout, RecyclerView recyclerView,
            FrameLayout frameLayout2, PontaSectionBinding pontaSectionBinding, IconLabelTripleBinding iconLabelTripleBinding, CheckoutSectionBinding sectionBinding, TextView textView, FrameLayout frameLayout3) {
        super(obj, view, i);
        this.imageView = appCompatImageView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.container = frameLayout2;
        this.headerBinding = pontaSectionBinding;
        // Each included binding gets this as its j field; null includes are skipped.
        if (pontaSectionBinding != null) {
            pontaSectionBinding.j = this;
        }
        this.footerBinding = iconLabelTripleBinding;
        if (iconLabelTripleBinding != null) {
            iconLabelTripleBinding.j = this;
        }
        this.sideBinding = sectionBinding;
        if (sectionBinding != null) {
            sectionBinding.j = this;
        }
        this.titleView = textView;
    }

    public abstract void setViewModel(CheckoutViewModel checkoutViewModel);

    public final TextView titleView;
    public final FrameLayout container;
    public CheckoutViewModel viewModel;
    public final AppCompatImageView imageView;
    public final PontaSectionBinding headerBinding;
    public final Button button;
    public final CheckoutSectionBinding sideBinding;
    public final IconLabelTripleBinding footerBinding;
    public final RecyclerView recyclerView;
}
