package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.search.AutoCompleteSearchResult;

import java.util.ArrayList;
import java.util.List;

/** The keyword suggestions of the product search screen; a tapped keyword is searched. */
public class KeywordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen showing the suggestions. */
    public interface KeywordListener {
    }

    public List<AutoCompleteSearchResult> items = new ArrayList<>();
    public KeywordListener listener;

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
