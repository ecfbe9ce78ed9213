package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.search.PopularSearchResult;

import java.util.ArrayList;
import java.util.List;

/** The popular keywords of the product search screen; a tapped keyword is searched. */
public class PopularSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen showing the keywords. */
    public interface PopularSearchListener {
    }

    public List<PopularSearchResult> items = new ArrayList<>();
    public PopularSearchListener listener;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopularSearchViewHolder(AppUtils2.inflate(parent, R.layout.layout_popular_search_row_border, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PopularSearchViewHolder holder = (PopularSearchViewHolder) viewHolder;
        final String keyword = items.get(position).getName();
        holder.textView.setText(keyword);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistoryRowClickListener.searchAgain(v.getContext(), keyword, false);
            }
        });
    }
}
