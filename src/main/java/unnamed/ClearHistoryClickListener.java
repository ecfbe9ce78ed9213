package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.syrira.apps.data.models.v2.SearchHistoryModel;
import com.syrira.apps.ui.productSearch.ProductSearchActivity;

/**
 * "Clear" of the product search screen's recent searches: once confirmed, every stored search
 * keyword is deleted and the box is shown again (empty, so hidden).
 */
public class ClearHistoryClickListener implements View.OnClickListener {
    public final ProductSearchActivity activity;

    public ClearHistoryClickListener(ProductSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.buildClearHistoryDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final SearchRepository presenter = activity.presenter;
                try {
                    final RealmResults<SearchHistoryModel> entries = presenter.queryHistory(presenter.realm);
                    presenter.realm.executeTransaction(new RealmDatabase.Callbacks() {
                        @Override
                        public void execute(RealmDatabase realm) {
                            entries.deleteAllFromRealm();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                presenter.showHistory();
            }
        }).show();
    }
}
