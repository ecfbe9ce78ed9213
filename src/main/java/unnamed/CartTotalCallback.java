package unnamed;

import com.syrira.apps.data.models.response.TotalProductCartResponse;

/**
 * Answer of the remote cart total for the home shell's cart badge: the number of products in the
 * user's cart. When the total cannot be had, the badge falls back to the local cart count.
 */
public class CartTotalCallback implements ApiCallback<TotalProductCartResponse> {

    public final HomePresenter presenter;

    public CartTotalCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(TotalProductCartResponse response) {
        presenter.showCartBadge(response.getTotalProduct());
    }

    @Override
    public void onResponseNotSuccessful(String errorBody) {
        showLocalCount();
    }

    @Override
    public void onNullResponse() {
        showLocalCount();
    }

    @Override
    public void onFailure(Throwable t) {
        showLocalCount();
    }

    @Override
    public void onNetNotConnected() {
        showLocalCount();
    }

    public final void showLocalCount() {
        if (presenter.view == null) return;
        presenter.showCartBadge(presenter.getCartItemCount());
    }
}
