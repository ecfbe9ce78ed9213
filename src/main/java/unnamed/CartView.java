package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syrira.apps.data.models.response.checkout.PreCheckoutResponse;
import com.syrira.apps.data.models.v4.CartResponse;
import com.syrira.apps.data.models.v4.CheckVoucherResponse;
import com.syrira.apps.data.models.v4.ProductCartModelRealm;
import com.syrira.apps.data.models.v5.local.Promotions;

import java.util.List;

/**
 * The cart screen as CartPresenter and CartAddCallback see it. The screen implements the first
 * group; the presenter's callback names in the second group forward to them.
 */
public interface CartView extends BaseView {

    void showPromotions(Promotions promotions);

    void showVoucherApplied(CheckVoucherResponse response);

    void showVoucherRemoved(CheckVoucherResponse response);

    void displayCart(CartResponse cartResponse);

    void openCreateAddress();

    void navigateToCheckout(PreCheckoutResponse response);

    void setLoadingVisible(boolean visible);

    void showFailed();

    void hideLoading();

    void showEmptyCart();

    void showProducts(List<ProductCartModelRealm> products);

    void setLoading(boolean loading);

    /** The signed-in user's token, empty for a guest. */
    String getCouponCode();

    void setGrandTotal(String grandTotal);

    void onError(String message);

    void setLocalLoading(boolean loading);

    Activity getActivity();

    default Context getContext() {
        return getActivity();
    }

    default String getToken() {
        return getCouponCode();
    }

    default void showError(String message) {
        onError(message);
    }

    default void showNoConnection() {
        showFailed();
    }

    default void showLoading(boolean loading) {
        setLoading(loading);
    }

    default void showCartLoading(boolean loading) {
        setLoading(loading);
    }

    default void showCheckoutLoading(boolean loading) {
        setLoading(loading);
    }

    default void showVoucherLoading(boolean loading) {
        setLocalLoading(loading);
    }

    default void onVoucherApplied(CheckVoucherResponse response) {
        showVoucherApplied(response);
    }

    default void onVoucherCancelled(CheckVoucherResponse response) {
        showVoucherRemoved(response);
    }

    default void onPreCheckoutSuccess(PreCheckoutResponse response) {
        navigateToCheckout(response);
    }

    default void onAddressNotFound() {
        openCreateAddress();
    }

    default void setTotalPrice(String total) {
        setGrandTotal(total);
    }

    default void showCartItems(List<ProductCartModelRealm> items) {
        showProducts(items);
    }

    default void onRemoteCartLoaded(CartResponse response) {
        displayCart(response);
    }

    default void onRemoteCartEmpty() {
        showEmptyCart();
    }
}
