package unnamed;

import android.view.View;

/** A tapped popular keyword is searched. */
public class PopularKeywordClickListener implements View.OnClickListener {
    public final PopularKeywordAdapter adapter;
    public final int position;

    public PopularKeywordClickListener(PopularKeywordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.keywords == null || position >= adapter.keywords.size()) {
            return;
        }
        SearchHistoryRowClickListener.searchAgain(v.getContext(), adapter.keywords.get(position).getName(), false);
    }
}
