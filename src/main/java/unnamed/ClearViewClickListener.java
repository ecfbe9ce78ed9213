package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.syrira.apps.data.models.v2.ProductViewHistoryModel;
import com.syrira.apps.ui.productSearch.ProductSearchActivity;

/**
 * "Clear" of the product search screen's recently viewed products: once confirmed, every stored
 * product view is deleted and the box is shown again (empty, so hidden).
 */
public class ClearViewClickListener implements View.OnClickListener {
    public final ProductSearchActivity activity;

    public ClearViewClickListener(ProductSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.buildClearHistoryDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final SearchRepository presenter = activity.presenter;
                try {
                    final RealmResults<ProductViewHistoryModel> entries = presenter.queryProductHistory(presenter.realm);
                    presenter.realm.executeTransaction(new RealmDatabase.Callbacks() {
                        @Override
                        public void execute(RealmDatabase realm) {
                            entries.deleteAllFromRealm();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                presenter.showProductHistory();
            }
        }).show();
    }
}
