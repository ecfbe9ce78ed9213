/*
 * Binds popular search results to rows showing each result's name. Every row gets a
 * PopularKeywordClickListener fixed to its position. The holder type is the nested
 * KeywordViewHolder, which onCreateViewHolder builds and onBindViewHolder casts back.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.search.PopularSearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * This class has the adapter for data binding to recycler view
 */
public class PopularKeywordAdapter extends RecyclerView.Adapter {
    /**
     * May be set to null; getItemCount then reports zero, so onBindViewHolder is not asked for an
     * item.
     */
    public List<PopularSearchResult> keywords = new ArrayList<>();
    public KeywordClickListener listener;

    public class KeywordViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public KeywordViewHolder(View view) {
            super(view);
            // The layout must contain a TextView with this id; the whole row is bound through this
            // one view.
            this.textView = (TextView) view.findViewById(R.id.cart_black_text);
        }
    }

    /**
     * Interface for listening to this recyclerview click events
     */
    public interface KeywordClickListener {
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.keywords != null ? this.keywords.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        KeywordViewHolder holder = (KeywordViewHolder) _holder;
        PopularSearchResult keyword = this.keywords.get(position);
        holder.textView.setText(keyword.getName());
        // The position is captured at bind time, so the click acts on the keyword found at that
        // index when the row is clicked.
        holder.textView.setOnClickListener(new PopularKeywordClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = AppUtils2.inflate(parent, R.layout.layout_row_popular_keyword, parent, false);
        return new KeywordViewHolder(v);
    }
}
