package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.search.Product;
import com.syrira.apps.data.models.search.SearchListResponse;
import com.syrira.apps.ui.activities.SearchActivity;

import java.util.List;

/**
 * Paging of the search results: when the grid is scrolled down to its last few items and no page
 * is loading, the next page of the current search is requested and added below the results
 * (SearchActivity.appendProducts). An empty page is the end: loading stays set until a new search.
 */
public class ResultsScrollListener extends RecyclerView.OnScrollListener {

    public final SearchActivity activity;

    public ResultsScrollListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || activity.isLoading) return;
        GridLayoutManager manager = activity.productLayoutManager;
        if (manager == null) return;
        int total = manager.getItemCount();
        int lastVisible = manager.findLastVisibleItemPosition();
        if (total > 0 && lastVisible >= total - 4 && activity.searchField.getText().length() > 0) {
            activity.isLoading = true;
            activity.page++;
            activity.searchRequest.setFetchPromotion(false);
            Syrira.getInstance().getSolrController().listSearch(activity.searchRequest.withPage(activity.page).withRows(activity.pageSize), new ResponseCallback() {
                @Override
                public void onResponse(Object t) {
                    SearchListResponse response = (SearchListResponse) t;
                    if (response == null || response.getResult() == null) {
                        onFailure(null);
                        return;
                    }
                    List<Product> products = response.getResult().getProducts();
                    if (!products.isEmpty()) activity.appendProducts(products);
                }

                @Override
                public void onFailure(Throwable t) {
                    activity.page--;
                    activity.isLoading = false;
                }

                @Override
                public void onNetNotConnected() {
                    onFailure(null);
                }
            });
        }
    }
}
