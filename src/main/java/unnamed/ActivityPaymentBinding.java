package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base of layout activity_payment: one public final field per view with an id
 * (back_button, reload_button, fallback_view, the included sub_checkout_step, title_tv, toolbar,
 * web_view); PaymentWebViewBinding is its implementation.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final AppCompatImageView reloadButton;
    public final FrameLayout fallbackView;
    public final IconLabelTripleBinding subCheckoutStep;
    public final TextView titleTv;
    public final FrameLayout toolbar;
    public final WebView webView;

    protected PaymentWebViewModel viewModel;

    protected ActivityPaymentBinding(Object bindingComponent, View root, int localFieldCount,
                                     AppCompatImageView backButton, AppCompatImageView reloadButton,
                                     FrameLayout fallbackView, IconLabelTripleBinding subCheckoutStep,
                                     TextView titleTv, FrameLayout toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.reloadButton = reloadButton;
        this.fallbackView = fallbackView;
        this.subCheckoutStep = subCheckoutStep;
        setContainedBinding(this.subCheckoutStep);
        this.titleTv = titleTv;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setViewModel(PaymentWebViewModel viewModel);

    public PaymentWebViewModel getViewModel() {
        return viewModel;
    }
}
