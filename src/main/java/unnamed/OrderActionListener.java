package unnamed;

import android.text.Spanned;

import com.syrira.apps.data.models.v3.OrderHistoryModel;
import com.syrira.apps.data.models.v3.OrderHistoryStatusModel;

import java.util.List;

/**
 * The order detail screen as OrderHistoryDetailPresenter and the detail rows see it.
 */
public interface OrderActionListener {

    void showErrorMessage(String errorMessage);

    void showNoInternetError();

    void showEmptyLayer();

    void setLoadingVisible(boolean visible);

    void showTitle(Spanned title);

    void showOrderDetail(OrderHistoryModel model);

    void openCart();

    /** Shows the status history of one shipment of the order. */
    void showOrderStatuses(List<OrderHistoryStatusModel> statuses, String shipmentNumber);

    void setReorderButtonHidden(boolean hidden);

    /**
     * Whether the cart can take a reorder right away; when it cannot, the presenter first counts
     * the local cart.
     */
    default boolean isCartReady() {
        return SessionManager.isLoggedIn();
    }

    /** Virtual (pulsa, e-service) orders cannot be reordered. */
    default void setVirtualOrder(boolean virtualOrder) {
        setReorderButtonHidden(virtualOrder);
    }
}
