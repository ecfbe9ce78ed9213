/*
 * Loads the next page of pending transactions for the report screen once the list is scrolled
 * three quarters of the way down. The activity's loading flag keeps duplicate requests from
 * starting, and the activity's page counter is advanced before each load. The presenter's view is
 * filled either with fixed sample rows or with the result of a controller request.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.O2OTransactionsModel;
import com.syrira.apps.ui.o2o.report.O2OReportActivity;

import java.util.ArrayList;

public class O2OScrollListener extends RecyclerView.OnScrollListener {
    public final O2OReportActivity activity;

    public O2OScrollListener(O2OReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalHeight = recyclerView.computeVerticalScrollRange();
        int yAxis = recyclerView.computeVerticalScrollOffset();
        // Scroll position as a percentage of the scrollable distance: with range 2000, extent 800
        // and offset 900 this is 900 / 1200 * 100 = 75, which triggers loading. When the content
        // fits, 0 / 0f is NaN and the int cast yields 0.
        int rowIndex = (int) ((yAxis / (float)(totalHeight - recyclerView.computeVerticalScrollExtent())) * 100);

        if (rowIndex >= 75) {
            if (!activity.loading) {
                // Set before canLoadMore is checked and never cleared by this listener, so later
                // scroll events do nothing until other code resets it.
                activity.loading = true;
                if (activity.canLoadMore()) {
                    // The page is advanced before the request, so the request asks for the
                    // following page.
                    activity.page += 1;
                    ReportPresenter presenter = activity.presenter;
                    String merchantCode = activity.merchantCode;
                    int page = activity.page;
                    String filter = activity.filter;

                    presenter.view.setLoading(true);
                    // The sample branch runs synchronously: ten rows labelled with the page number
                    // are built, then loading is switched off, the rows are appended and the end
                    // of loading is signalled, in that order.
                    if (presenter.useDummyData) {
                        ArrayList<O2OTransactionsModel> items = new ArrayList<>();
                        items.add(new O2OTransactionsModel(123445,
                                AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari", "081200000001", "", "", "", ""));
                        items.add(new O2OTransactionsModel(123446,
                                AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari2", "081200000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
                        items.add(new O2OTransactionsModel(123445,
                                AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari", "081200000001", "", "", "", ""));
                        items.add(new O2OTransactionsModel(123446,
                                AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari2", "081200000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
                        items.add(new O2OTransactionsModel(123445,
                                AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari", "081200000001", "", "", "", ""));
                        items.add(new O2OTransactionsModel(123446,
                                AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari2", "081200000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
                        items.add(new O2OTransactionsModel(123445,
                                AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari", "081200000001", "", "", "", ""));
                        items.add(new O2OTransactionsModel(123446,
                                AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari2", "081200000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
                        items.add(new O2OTransactionsModel(123445,
                                AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari", "081200000001", "", "", "", ""));
                        items.add(new O2OTransactionsModel(123446,
                                AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari2", "081200000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
                        presenter.view.setLoading(false);
                        presenter.view.appendTransactions(items);
                        presenter.view.onLoadMoreFinished();
                    } else {
                        // The real request hands the presenter to TransactionsCallback2, which
                        // receives the result.
                        Syrira.getInstance()
                                .getO2OController()
                                .getTransactionsPending(activity, merchantCode, filter, page, new TransactionsCallback2(presenter));
                    }

                }
            }
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
