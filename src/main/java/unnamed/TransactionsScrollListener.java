/*
 * Loads the next page of handover transactions once the list is scrolled past 75% of its
 * scrollable distance. It works through fields on the activity: it sets busy, checks canLoadMore,
 * shows the progress wrapper and advances page. With presenter.useMockData, ten canned
 * transactions go straight to the presenter's view. Otherwise the pending-transactions request for
 * that page is sent with a callback built around the presenter. Nothing in this listener clears
 * busy.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.response.O2OTransactionsModel;
import com.syrira.apps.ui.o2o.handover.O2OHandoverActivity;

import java.util.ArrayList;

public class TransactionsScrollListener extends RecyclerView.OnScrollListener {

    public final O2OHandoverActivity activity;

    public TransactionsScrollListener(O2OHandoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // This is the total vertical scroll range, not a count of items.
        final int totalItemCount =
                recyclerView.computeVerticalScrollRange();
        // share of the scrollable distance already scrolled, in percent
        final int scrolledPercent =
                (int) ((float) recyclerView.computeVerticalScrollOffset()
                        / (totalItemCount - recyclerView.computeVerticalScrollExtent()) * 100.0f);
        // Example: range 2000, extent 800 and offset 900 give 900 / 1200 × 100 = 75, which
        // triggers. When the content fits, range equals extent and 0 / 0 gives NaN, which the int
        // cast makes 0, so nothing loads.
        if (scrolledPercent >= 75) {
            if (!activity.busy) {
                // busy is set before canLoadMore is checked, so it stays set even when no request
                // is made.
                activity.busy = true;
                if (activity.canLoadMore()) {
                    activity.progressWrapper.setVisibility(View.VISIBLE);
                    // The page is advanced before the request, so the request and the mock entries
                    // both use the new page number.
                    int page = activity.page + 1;
                    activity.page = page;
                    HandoverPresenter presenter = activity.presenter;
                    String userToken = activity.userToken;
                    if (presenter.useMockData) {
                        ArrayList<O2OTransactionsModel> list = new ArrayList<>();
                        // Two entry templates alternate five times each, and each entry is tagged
                        // with the page through AppUtils2.prefix.
                        list.add(new O2OTransactionsModel(123445, AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari", "08120000001",
                                "", "", "", ""));
                        list.add(new O2OTransactionsModel(123446, AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari2",
                                "08120000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
                        list.add(new O2OTransactionsModel(123445, AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari", "08120000001",
                                "", "", "", ""));
                        list.add(new O2OTransactionsModel(123446, AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari2",
                                "08120000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
                        list.add(new O2OTransactionsModel(123445, AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari", "08120000001",
                                "", "", "", ""));
                        list.add(new O2OTransactionsModel(123446, AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari2",
                                "08120000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
                        list.add(new O2OTransactionsModel(123445, AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari", "08120000001",
                                "", "", "", ""));
                        list.add(new O2OTransactionsModel(123446, AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari2",
                                "08120000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
                        list.add(new O2OTransactionsModel(123445, AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari", "08120000001",
                                "", "", "", ""));
                        list.add(new O2OTransactionsModel(123446, AppUtils2.prefix(page, ""), "HSEK84WUI", "Sari2",
                                "08120000002", "John Doe", "", "", "fgkjdfldfigbdfigbdfilgufnlifdug"));
                        presenter.view.showTransactions(list);
                    } else {
                        // The empty third argument is passed unchanged, and the results are
                        // handled by the callback wrapping the presenter.
                        Syrira.getInstance().getO2OController().getTransactionsPending(activity, userToken, "", page,
                                new PendingTransactionsCallback(presenter));
                    }
                }
            }
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
