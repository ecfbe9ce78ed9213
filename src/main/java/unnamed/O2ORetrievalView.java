package unnamed;

import com.syrira.apps.data.models.response.O2OTransactionsModel;

import java.util.List;

/**
 * The O2O goods-retrieval screen as O2ORetrievalPresenter and its callbacks drive it.
 */
public interface O2ORetrievalView {

    void showMessage(String message);

    void showLoading();

    void showError(String error);

    /** A received shipment was posted; the list is reloaded. */
    void onShipmentPosted();

    /** First page of received shipments. */
    void showTransactions(List<O2OTransactionsModel> results);

    /** A further page of received shipments. */
    void appendTransactions(List<O2OTransactionsModel> results);

    /** The looked-up shipment, to be confirmed as received. */
    void showShipmentConfirmation(O2OTransactionsModel model);
}
