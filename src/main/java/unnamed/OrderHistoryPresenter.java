/*
 * Loads the logged-in user's order history page by page through the order history controller and
 * turns each callback into view updates. Every load shares one request object: paging and filter
 * changes set its page, then loadOrders fills in email and status. isLoading is set when a load
 * starts and cleared in onDone, and reachedEnd is set once a page comes back empty; together they
 * keep loadNextPage from stacking requests or paging past the end. Each callback first checks that
 * a view is still attached, because detach can null the view while a request is in flight.
 */
package unnamed;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.DataManager;
import com.syrira.apps.data.models.response.GetOrderHistoryRequestV3;
import com.syrira.apps.data.models.response.GetOrderHistoryResponseV3;
import com.syrira.apps.data.remote.controller.OrderHistoryController;

import io.reactivex.disposables.CompositeDisposable;

public class OrderHistoryPresenter extends BasePresenter<OrderHistoryView> implements OrderHistoryController.OrderCallback{
    public boolean isLoading = false;
    public boolean reachedEnd = false;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public GetOrderHistoryRequestV3 request = new GetOrderHistoryRequestV3();
    public final ScreenTracker analytics = new ScreenTracker();
    /** Status of the last loadOrders call, reused when paging. */
    public String status;

    public OrderHistoryPresenter(DataManager dataManager) {
    }

    public void detach() {
        view = null;
        // Clearing leaves the container usable for a later attach.
        disposables.clear();
    }

    @Override
    public void onNullResponse() {
        if(!isViewAttached()) return;

        ((OrderHistoryView)view).showEmptyState(null);
    }

    @Override
    public void onResponseSuccessful(GetOrderHistoryResponseV3 response) {
        if(!isViewAttached()) return;

        // An empty first page shows the empty state, tagged by whether any filter is set. An empty
        // later page, e.g. page 3, keeps the orders already shown and only sets reachedEnd.
        if(response.getData().size() < 1) {
            if(response.getPage() < 2) {
                if(request.getStartDate() != null || request.getEndDate() != null
                        || request.getStatus() != null || request.getOrderNo() != null) {
                    ((OrderHistoryView)view).showEmptyState("IS_FILTERED");
                }
                else {
                    ((OrderHistoryView)view).showEmptyState("NOT_FILTERED");
                }

                ((OrderHistoryView)view).setEmptyVisible(true);
            }

            reachedEnd = true;
        }
        else {
            ((OrderHistoryView)view).setEmptyVisible(false);
            ((OrderHistoryView)view).showOrders(response);
        }
    }

    @Override
    public void onResponseNotSuccessful(String message) {
        if(!isViewAttached()) return;

        ((OrderHistoryView)view).showEmptyState(null);
    }

    @Override
    public void onFailure(Throwable e) {
        if(!isViewAttached()) return;

        ((OrderHistoryView)view).showEmptyState(null);
    }

    @Override
    public void onNetNotConnected() {
        if(!isViewAttached()) return;

        ((OrderHistoryView)view).showNoConnection();
    }

    @Override
    public void onDone() {
        if(!isViewAttached()) return;

        ((OrderHistoryView)view).showProgress(false);
        ((OrderHistoryView)view).setRefreshing(false);

        isLoading = false;
    }

    /**
     * Sets the order status filter and loads its orders again from the first page.
     */
    public void setOrderStatusFilter(String status) {
        // Starting again from page 1 and clearing reachedEnd lets paging resume for the new
        // filter.
        request.setPage(1);
        reachedEnd = false;
        loadOrders(status);
    }

    /**
     * Loads the page after currentPage with the current filter, unless a load is running or the
     * last page was empty.
     */
    public void loadNextPage(int currentPage) {
        if(isLoading || reachedEnd) return;
        request.setPage(currentPage + 1);
        loadOrders(status);
    }

    public void loadOrders(String status) {
        if(!isViewAttached()) return;
        this.status = status;

        if(isLoading && reachedEnd) return;

        if(!SessionManager.isLoggedIn()) {
            ((OrderHistoryView)view).setRefreshing(false);
            ((OrderHistoryView)view).showProgress(false);
            ((OrderHistoryView)view).showLoginRequired();

            return;
        }

        // The spinner and the refresh indicator are turned on only when no load is already
        // running.
        if(!isLoading) {
            ((OrderHistoryView)view).setRefreshing(true);
            ((OrderHistoryView)view).showProgress(true);

            isLoading = true;
        }

        // The shared request keeps its page, dates and order number from earlier calls; only email
        // and status are refreshed here.
        request.setEmail(SessionManager.getEmail());
        request.setStatus(status);

        Syrira.getInstance()
                .getOrderHistoryController()
                .getOrderHistory(request, this);
    }
}
