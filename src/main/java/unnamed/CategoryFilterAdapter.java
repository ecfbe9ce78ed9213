/*
 * Binds category filters to rows that read "<query> dalam <category> (<count>)", with the query in
 * bold black through HTML. Each row gets a CategoryFilterClickListener fixed to the row's
 * position.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.search.CategoryFilter;
import com.syrira.apps.ui.activities.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterAdapter extends RecyclerView.Adapter {

    /**
     * Read directly on each bind; callers replace or fill it and must notify the adapter
     * themselves.
     */
    public List<CategoryFilter> filters = new ArrayList<>();
    public SearchActivity.CategoryClickListener clickListener;
    /**
     * Starts empty, so until it is set the bold part of each row is blank.
     */
    public String query = "";

    public CategoryFilterAdapter(){

    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        PopularSearchViewHolder holder = (PopularSearchViewHolder) _holder;
        CategoryFilter filter = this.filters.get(position);
        // The query goes into the HTML unescaped, so any markup in it is rendered as markup.
        String keyword = "<b><font color=\"black\">" + query + "</font></b>";

        holder.textView.setText(Html.fromHtml(String.format("%s dalam %s (%s)",
                keyword, filter.getName(), filter.getCount())));
        // The position is captured at bind time, so the listener reads whichever filter is at that
        // index when the row is clicked.
        holder.textView.setOnClickListener(new CategoryFilterClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = AppUtils2.inflate(parent, R.layout.layout_popular_search_row, parent, false);
        return new PopularSearchViewHolder(v);
    }
}
