/*
 * Shows saved search keywords in a RecyclerView, one inflated row per list entry. Each row binds a
 * model, wires separate click handlers on its icon and on the whole row, and picks a scan icon for
 * barcode searches. Rows with an invalid model or an empty keyword are blanked and made
 * unclickable; otherwise a recycled row would keep the previous entry's text and handlers.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.SearchHistoryModel;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter2 {
    public List<SearchHistoryModel> items;

    public Listener listener;

    /** The screen showing the rows. */
    public interface Listener {
    }

    /** The product search screen showing the rows. */
    public interface SearchHistoryListener extends Listener {
    }

    public SearchHistoryAdapter() {
        // Starts with an empty list and no listener.
        this(new ArrayList<SearchHistoryModel>(), null);
    }

    public SearchHistoryAdapter(List<SearchHistoryModel> searchHistories, Listener listener) {
        this.items = searchHistories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are left unbound.
        if(holder instanceof SearchHistoryViewHolder) {
            ((SearchHistoryViewHolder)holder).bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with attachToRoot set to false, because the RecyclerView attaches the row
        // itself.
        return new SearchHistoryViewHolder(inflater.inflate(R.layout.layout_search_history_row, parent, false));
    }

    public class SearchHistoryViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout rowLayout;
        public ImageView icon;
        public TextView keywordText;
        private final Drawable defaultIcon;

        public SearchHistoryViewHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.searchbar_row);
            icon = view.findViewById(R.id.searchbar_row_iv);
            keywordText = view.findViewById(R.id.searchbar_row_text);
            // The layout's original icon is kept so that non-barcode rows can restore it after a
            // recycled row has shown the scan icon.
            defaultIcon = icon.getDrawable();
        }

        void bind(SearchHistoryModel model) {
            // isValid is checked first, so getKeyword is read only from a valid model.
            if(model.isValid() && model.getKeyword().length() != 0) {
                icon.setOnClickListener(new SearchHistoryIconClickListener(this, model));
                rowLayout.setOnClickListener(new SearchHistoryRowClickListener(this, model));
                if(model.isbarcode())
                    icon.setImageResource(R.drawable.ic_gen_scan);
                else
                    icon.setImageDrawable(defaultIcon);
                keywordText.setText(model.getKeyword());
            } else {
                // Listeners are removed so a blank row does not respond to clicks with a previous
                // entry's model.
                icon.setOnClickListener(null);
                rowLayout.setOnClickListener(null);
                keywordText.setText("");
            }
        }
    }
}
