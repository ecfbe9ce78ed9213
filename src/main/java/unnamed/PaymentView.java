package unnamed;

import com.syrira.apps.data.models.v2.KeyValuePairModel;

import java.util.List;

/**
 * View contract for payments: progress, empty state, messages, a file's bytes and filters.
 */
public interface PaymentView extends BaseView {
    void showProgress();
    void hideProgress();
    void showEmpty();
    void hideEmpty();

    void showMessage(String message);
    void showError(String message);

    void showTitle(String title);
    void showFile(String order, byte[] data);
    void showFilters(String title, List<KeyValuePairModel> filters);
}
