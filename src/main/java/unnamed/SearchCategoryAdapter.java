package unnamed;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.search.CategoryFilter;
import com.syrira.apps.ui.productSearch.ProductSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The category suggestions of the product search screen, each read as the bold keyword "dalam"
 * the category with its count. A tapped category searches the keyword within it.
 */
public class SearchCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen showing the suggestions. */
    public interface CategoryListener {
    }

    public List<CategoryFilter> items = new ArrayList<>();
    public CategoryListener listener;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopularSearchViewHolder(AppUtils2.inflate(parent, R.layout.layout_popular_search_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PopularSearchViewHolder holder = (PopularSearchViewHolder) viewHolder;
        final CategoryFilter category = items.get(position);
        String query = listener instanceof ProductSearchActivity ? ((ProductSearchActivity) listener).presenter.query : "";
        String keyword = "<b><font color=\"black\">" + (query == null ? "" : query) + "</font></b>";
        holder.textView.setText(Html.fromHtml(String.format("%s dalam %s (%s)", keyword, category.getName(), category.getCount())));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener instanceof ProductSearchActivity) {
                    searchInCategory((ProductSearchActivity) listener, category);
                }
            }
        });
    }

    /**
     * The keyword is searched again within the category, from page 1, as a search opened for a
     * category: the filters before it go, with their mark, and the category stays through the
     * filters applied later.
     */
    public static void searchInCategory(ProductSearchActivity activity, CategoryFilter category) {
        SearchRepository presenter = activity.presenter;
        if (presenter.searchRequest == null) {
            presenter.createSearchRequest();
        }
        presenter.searchRequest.setFilters(new ArrayList<>());
        // The filter screen then shows no pick or price range left from the search before.
        presenter.previousFacets = null;
        presenter.alternateStat = null;
        presenter.searchRequest.setCategoryId(Integer.parseInt(category.getId()));
        presenter.searchRequest.setPage(1);
        presenter.fetchPromotion = true;
        presenter.filterApplied = true;
        presenter.endReached = false;
        activity.setFilterButton1Visible(false);
        presenter.search();
    }
}
