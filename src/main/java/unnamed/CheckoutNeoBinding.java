package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding base of layout activity_checkout_neo (the presenter-driven checkout screen): the
 * checkout step header (included sub_checkout_step) and the list of checkout rows, bound to a
 * CheckoutPresenter.
 */
public abstract class CheckoutNeoBinding extends ViewDataBinding {
    public final RecyclerView contentRecycler;
    public final FrameLayout stepContainer;
    public final IconLabelTripleBinding subCheckoutStep;

    protected CheckoutPresenter viewModel;

    protected CheckoutNeoBinding(Object bindingComponent, View root, int localFieldCount,
                                 RecyclerView contentRecycler, FrameLayout stepContainer,
                                 IconLabelTripleBinding subCheckoutStep) {
        super(bindingComponent, root, localFieldCount);
        this.contentRecycler = contentRecycler;
        this.stepContainer = stepContainer;
        this.subCheckoutStep = subCheckoutStep;
        setContainedBinding(subCheckoutStep);
    }

    public abstract void setViewModel(CheckoutPresenter viewModel);

    public CheckoutPresenter getViewModel() {
        return viewModel;
    }
}
