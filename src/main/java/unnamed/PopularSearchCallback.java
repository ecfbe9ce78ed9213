package unnamed;

import android.view.View;

import com.syrira.apps.data.models.search.PopularSearchResponse;
import com.syrira.apps.data.models.search.PopularSearchResult;
import com.syrira.apps.ui.activities.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The popular searches of the search screen: at most limit keywords fill the popular list, which
 * is hidden when there are none or the request fails.
 */
public class PopularSearchCallback extends ResponseCallback {
    public final SearchActivity activity;
    public final int limit;

    public PopularSearchCallback(SearchActivity activity, int limit) {
        this.activity = activity;
        this.limit = limit;
    }

    @Override
    public void onResponse(Object body) {
        activity.hideProgress();
        List<PopularSearchResult> results = new ArrayList<>();
        if (body instanceof PopularSearchResponse) {
            PopularSearchResponse response = (PopularSearchResponse) body;
            if (response.getResults() != null && response.getResults().getResult() != null) {
                for (PopularSearchResult result : response.getResults().getResult()) {
                    if (results.size() >= limit) {
                        break;
                    }
                    results.add(result);
                }
            }
        }
        activity.popularSearchResults = results;
        activity.popularSearchAdapter.results = results;
        activity.popularSearchAdapter.notifyDataSetChanged();
        activity.popularSearchLayout.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(int code, String message) {
        onFailure(new IllegalStateException(message));
    }

    @Override
    public void onFailure(Throwable t) {
        activity.hideProgress();
        activity.popularSearchLayout.setVisibility(View.GONE);
    }

    @Override
    public void onNetNotConnected() {
        activity.hideProgress();
        activity.popularSearchLayout.setVisibility(View.GONE);
    }
}
