/*
 * Data binding class for a product layout. The constructor takes the root, its binding component
 * and a long positional list of views, and stores views in public final fields. It also registers
 * the two included bindings as contained bindings. The presenter field is the only mutable state
 * and starts out null. Callers read the fields directly; nothing here inflates or looks up views.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProductCardBinding extends ViewDataBinding {

    /**
     * Public and final: each view is set once here and read directly by callers.
     */
    public final FrameLayout frameRoot;
    
    public final TextView titleText;
    
    public final TextView subtitleText; 

    public final LinearLayout headerRow;

    public final TextView priceText;

    public final ConstraintLayout cardLayout;

    public final TextView quantityText;

    public final TextView discountText;

    public final LinearLayout footerRow;

    public final TextView totalText;

    public final ConstraintLayout summaryLayout;

    public final View dividerView;

    public final FrameLayout imageContainer;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final FrameLayout overlayFrame;

    /**
     * searchInput and quantityInput are the only EditText fields; every other text field held here
     * is a plain TextView.
     */
    public final EditText searchInput;

    public final LinearLayout actionRow;

    public final View separatorView;

    public final FrameLayout bottomFrame;

    public final FrameLayout topFrame;

    /**
     * One of two RecyclerViews here, alongside productList; each needs its own adapter and layout
     * manager before it shows any rows.
     */
    public final RecyclerView itemList;

    public final ConstraintLayout rootLayout;

    /**
     * Holds the included banner layout's own binding, so that layout's views are reached through
     * bannerBinding rather than from this class.
     */
    public final BannerBinding bannerBinding;

    public final ItemViewBinding itemBinding;

    public final LinearLayout toolbarRow;

    public final EditText quantityInput;

    public final RecyclerView productList;

    public final FrameLayout progressFrame;

    public final TextView emptyText;

    public final TextView errorText;

    public final ConstraintLayout contentLayout;

    public final View shadowView;

    public final TextView badgeText;

    public final ConstraintLayout bottomLayout;

    /**
     * Not final and not set by the constructor, so reads return null until some code assigns a
     * CheckoutSellerViewModel.
     */
    public CheckoutSellerViewModel presenter;

    /**
     * Arguments bind by position only. Many neighbours share a type, such as TextView or
     * FrameLayout, so swapping two of them still compiles but wires the wrong view into a field.
     * Keep the argument order matched to the calling code.
     */
    public ProductCardBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameRoot, LinearLayout containerRow, TextView titleText, TextView subtitleText, LinearLayout headerRow, TextView nameText, TextView priceText, ConstraintLayout cardLayout, LinearLayout infoRow, TextView quantityText, TextView discountText, LinearLayout footerRow, TextView unitText, TextView totalText, ConstraintLayout summaryLayout, View dividerView, FrameLayout imageContainer, AppCompatImageView leftIcon, AppCompatImageView rightIcon, FrameLayout overlayFrame, NestedScrollView scrollView, EditText searchInput, TextView noteText, LinearLayout actionRow, View separatorView, FrameLayout bottomFrame, FrameLayout topFrame, TextView statusText, RecyclerView itemList, ConstraintLayout rootLayout, BannerBinding bannerBinding, ItemViewBinding itemBinding, TextView headerText, LinearLayout toolbarRow, EditText quantityInput, RecyclerView productList, FrameLayout progressFrame, TextView emptyText, TextView errorText, ConstraintLayout contentLayout, View shadowView, ConstraintLayout listLayout, TextView badgeText, LinearLayout labelRow, TextView captionText, FrameLayout footerFrame, ConstraintLayout bottomLayout) {
        // The base constructor must run first; ViewDataBinding uses localFieldCount to size the
        // slots it keeps for observed local fields.
        super(bindingComponent, root, localFieldCount); 
        this.frameRoot = frameRoot;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerRow = headerRow;
        this.priceText = priceText;
        this.cardLayout = cardLayout;
        this.quantityText = quantityText;
        this.discountText = discountText;
        this.footerRow = footerRow;
        this.totalText = totalText;
        this.summaryLayout = summaryLayout; 
        this.dividerView = dividerView;
        this.imageContainer = imageContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.overlayFrame = overlayFrame; 
        this.searchInput = searchInput;
        this.actionRow = actionRow;
        this.separatorView = separatorView;
        this.bottomFrame = bottomFrame;
        this.topFrame = topFrame;
        this.itemList = itemList;
        this.rootLayout = rootLayout;
        // Included bindings are linked back to this one.
        this.bannerBinding = bannerBinding;
        // After this call, a rebind requested by bannerBinding is routed through this binding
        // rather than scheduled on its own.
        setContainedBinding(bannerBinding);
        this.itemBinding = itemBinding;
        // itemBinding gets the same routing, so both included layouts refresh together with this
        // one.
        setContainedBinding(itemBinding);
        this.toolbarRow = toolbarRow;
        this.quantityInput = quantityInput;
        this.productList = productList;
        this.progressFrame = progressFrame; 
        this.emptyText = emptyText;
        this.errorText = errorText; 
        this.contentLayout = contentLayout; 
        this.shadowView = shadowView;
        this.badgeText = badgeText;
        this.bottomLayout = bottomLayout;
    }
}
