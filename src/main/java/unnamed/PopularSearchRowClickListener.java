package unnamed;

import android.view.View;

/** A tapped popular keyword of the search screen is searched. */
public class PopularSearchRowClickListener implements View.OnClickListener {
    public final SearchPopularAdapter adapter;
    public final int position;

    public PopularSearchRowClickListener(SearchPopularAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.results == null || position >= adapter.results.size()) {
            return;
        }
        SearchHistoryRowClickListener.searchAgain(v.getContext(), adapter.results.get(position).getName(), false);
    }
}
