package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.ui.o2o.retrieval.O2ORetrievalActivity;

/**
 * Forwards any click on the bound view to the retrieval activity's action handler. On the
 * shipment list it loads the next page once the last row is in sight, until a page comes back short.
 */
public class RetrievalClickListener extends RecyclerView.OnScrollListener implements View.OnClickListener {

    public final O2ORetrievalActivity activity;

    public RetrievalClickListener(O2ORetrievalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onActionClick();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A page shorter than the shop's ten rows was the last one.
        if (dy <= 0 || activity.isLoading || activity.adapter.getItemCount() < activity.page * 10 || !activity.refreshLoginState()) {
            return;
        }
        int last = activity.layoutManager.findLastVisibleItemPosition();
        if (last >= activity.adapter.getItemCount() - 1) {
            activity.isLoading = true;
            activity.page = activity.page + 1;
            activity.presenter.loadTransactions(activity, activity.userToken, "", activity.page);
        }
    }
}
