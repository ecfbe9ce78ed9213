/*
 * Shows a list of city or area names in a RecyclerView, one text row per name. setItems replaces
 * the contents, drops empty strings and refreshes the whole list. Each row's holder finds its
 * label once, and binding writes the name into that label.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter {
    public List<String> items = new ArrayList<>();

    /**
     * Example: for ["Jakarta", "", "Bandung"] the list ends up with 2 rows. A null list or a null
     * element throws a NullPointerException.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        for (String item : items) {
            if (item.length() > 0) {
                this.items.add(item);
            }
        }
        // A full refresh is used because the list is rebuilt rather than edited item by item.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup subparent, int viewType) {
        return new CityViewHolder(AppUtils2.inflate(subparent, R.layout.sub_citi_list, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        CityViewHolder holder = (CityViewHolder) viewHolder;
        final String city_area = items.get(index);
        // The label is null when the row layout has no label_tv, and then the row is left blank.
        if (null != holder.label) {
            holder.label.setText(city_area);
        }
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public CityViewHolder(View view) {
            super(view);
            this.label = (TextView) view.findViewById(R.id.label_tv);
        }
    }


}
