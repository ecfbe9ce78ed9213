package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Data binding base of layout sub_checkout_product_group (one shipment group of a checkout
 * seller): delivery number, seller city, shipping rate and its note, the group's error and its
 * product list, bound to a CheckoutSummaryViewModel.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    public final TextView biayaKirimLabel;
    public final TextView rateText;
    public final HtmlTextView biayaKirimText2;
    public final TextView dikirimDariLabel;
    public final TextView sellerCityText;
    public final TextView errorMessageText;
    public final RecyclerView productRv;
    public final TextView deliveryNoText;

    protected CheckoutSummaryViewModel model;

    protected BaseDataBinding(Object bindingComponent, View root, int localFieldCount,
                              TextView biayaKirimLabel, TextView rateText, HtmlTextView biayaKirimText2,
                              TextView dikirimDariLabel, TextView sellerCityText, TextView errorMessageText,
                              RecyclerView productRv, TextView deliveryNoText) {
        super(bindingComponent, root, localFieldCount);
        this.biayaKirimLabel = biayaKirimLabel;
        this.rateText = rateText;
        this.biayaKirimText2 = biayaKirimText2;
        this.dikirimDariLabel = dikirimDariLabel;
        this.sellerCityText = sellerCityText;
        this.errorMessageText = errorMessageText;
        this.productRv = productRv;
        this.deliveryNoText = deliveryNoText;
    }

    public CheckoutSummaryViewModel getModel() {
        return model;
    }
}
