package unnamed;

import com.syrira.apps.data.models.response.O2OTransactionsModel;

import java.util.List;

/**
 * The O2O hand-over screen as HandoverPresenter and its callbacks drive it: the received
 * shipments waiting for their customers (page by page), a looked-up shipment, and the hand-over.
 */
public interface HandoverView {

    void setLoading(boolean loading);

    /** A page of waiting shipments (page 1 replaces the list, later pages add to it). */
    void showTransactions(List<O2OTransactionsModel> results);

    /** The shipments found for a typed or scanned shipment number. */
    void showSearchResult(List<O2OTransactionsModel> results);

    /** A page request ended (with or without rows); paging may go on. */
    void onLoadFinished();

    void showError(String message);

    /** The shipment was handed over: its receiver signs next. */
    void onHandedOver();
}
