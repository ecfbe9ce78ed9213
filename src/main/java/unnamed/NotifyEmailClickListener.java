/*
 * Click handler of the notification email dialog. A valid trimmed address is sent, with the
 * current product's id, through the product detail presenter's controller; an invalid one shows a
 * short error toast instead.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v4.NotificationProduct;
import com.syrira.apps.ui.productDetail.ProductDetailsActivity;

public class NotifyEmailClickListener implements View.OnClickListener {
    public final NotificationEmailDialog owner;

    public NotifyEmailClickListener(NotificationEmailDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NotificationEmailDialog dialog = this.owner;
        String email = AppUtils2.getText(dialog.emailField).trim();
        if (AppUtils.isValidEmail(email)) {
            // Assumes the dialog's listener is a ProductDetailsActivity; any other listener type
            // makes this cast throw ClassCastException.
            ProductDetailPresenter presenter = ((ProductDetailsActivity) dialog.listener).presenter;
            if (presenter != null) {
                NotificationProduct product = new NotificationProduct();
                product.setEmail(email);
                product.setProductId(presenter.productDetails.getProductId());
                // Re-enables the add-to-cart button on the attached view before the request is
                // posted.
                if (presenter.isViewAttached()) {
                    ((ProductDetailView) presenter.view).setAddToCartEnabled(true);
                }
                // The server's answer goes to the presenter's updateCallback, and the return skips
                // the error toast.
                presenter.getProductController().postNotificationProduct(product, presenter.updateCallback);
                return;
            }
            throw null;
        }
        AppUtils.showShortToast(dialog.getContext(), dialog.getString(R.string.error_email_invalid));
    }
}
