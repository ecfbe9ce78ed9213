package unnamed;

import com.syrira.apps.data.models.OrderStatusModel;
import com.syrira.apps.data.models.response.GetOrderHistoryResponseV3;
import com.syrira.apps.data.models.v3.OrderHistoryModel;

import java.util.List;

/**
 * The order history list screen as OrderHistoryPresenter and its adapters see it. The presenter's
 * calls (showOrders, showProgress, ...) map onto the screen's own methods below.
 */
public interface OrderHistoryView {

    void setStatusFilterList(List<OrderStatusModel> statuses);

    void showEmptySuggestion(boolean show);

    void showFullLoading(boolean isLoading);

    void showConnectionError();

    /** scenario: "IS_FILTERED", "NOT_FILTERED", or null for a server problem. */
    void showErrorMessage(String scenario);

    void setData(GetOrderHistoryResponseV3 data);

    void showRefreshing(boolean refresh);

    void relogin();

    void openOrderDetail(OrderHistoryModel orderHistory);

    void onStatusSelected(OrderStatusModel status);

    default void showEmptyState(String scenario) {
        showErrorMessage(scenario);
    }

    default void setEmptyVisible(boolean visible) {
        showEmptySuggestion(visible);
    }

    default void showOrders(GetOrderHistoryResponseV3 response) {
        setData(response);
    }

    default void showNoConnection() {
        showConnectionError();
    }

    default void showProgress(boolean show) {
        showFullLoading(show);
    }

    default void setRefreshing(boolean refreshing) {
        showRefreshing(refreshing);
    }

    default void showLoginRequired() {
        relogin();
    }
}
