/*
 * RecyclerView adapter that lists popular search results as text rows. Each bind attaches a
 * PopularSearchRowClickListener that holds this adapter and the row's position. searchListener is
 * public and set from outside the adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.search.PopularSearchResult;
import com.syrira.apps.ui.activities.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchPopularAdapter extends RecyclerView.Adapter {

    public SearchActivity.PopularSearchClickListener searchListener;
    public List<PopularSearchResult> results = null;

    public SearchPopularAdapter() {
        // Starts with an empty list so the adapter can be attached before results arrive.
        results = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = AppUtils2.inflate(parent, R.layout.layout_popular_search_row_border, parent, false);
        PopularSearchViewHolder popularSearchViewHolder = new PopularSearchViewHolder(layout);
        return popularSearchViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates PopularSearchViewHolder.
        PopularSearchViewHolder holder = (PopularSearchViewHolder) viewHolder;

        PopularSearchResult result = results.get(i);
        holder.textView.setText(result.getName());
        // A new listener is created on every bind, so it always carries the position this row was
        // last bound at.
        holder.textView.setOnClickListener(new PopularSearchRowClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        // A null results list counts as empty instead of failing.
        if (results != null) {
            return results.size();
        } else {
            return 0;
        }
    }
}
