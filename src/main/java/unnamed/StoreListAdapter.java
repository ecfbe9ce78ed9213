/*
 * ListView adapter that shows one text row per store, built from the store's id, name, address,
 * post code and branch id. Row views are reused through a StoreRowHolder kept in each view's tag.
 * Every holder ever created is also kept in holders. Each bind installs a StoreRowClickListener on
 * the row frame with that row's holder, position and store.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v4.StoreModelV4;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends BaseAdapter {

    public StoreSelectionListener listener;
    public List<StoreModelV4> stores;
    /**
     * Gains one entry for each newly inflated row and is never cleared, so it keeps every holder
     * created.
     */
    public List<StoreRowHolder> holders;

    public StoreListAdapter(List<StoreModelV4> stores, StoreSelectionListener listener) {
        this.stores = stores;
        this.listener = listener;

        this.holders = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return stores.size();
    }

    @Override
    public Object getItem(int position) {
        return stores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        StoreRowHolder holder;
        // A non-null view is assumed to be a row inflated here, since its tag is cast without a
        // type check.
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.layout_storelist_row, null);
            holder = new StoreRowHolder(view);
            this.holders.add(holder);
            view.setTag(holder);
        } else {
            holder = (StoreRowHolder) view.getTag();
        }

        StoreModelV4 model = stores.get(position);
        // Example: id 12, name "Central", address "Main St", post code 40111 and branch id 3 give
        // "(12) Central\nMain St, 40111.\n(3)".
        String textContent = AppUtils2.newBuilder("(")
                .append(model.getId()).append(") ")
                .append(model.getName()).append("\n")
                .append(model.getAddress())
                .append(", ").append(model.getPostCode())
                .append(".\n")
                .append("(").append(model.getBranchId()).append(")")
                .toString();
        holder.text.setText(textContent);

        // The listener is replaced on every bind, so a reused view reports its current position
        // and store.
        holder.frame.setOnClickListener(new StoreRowClickListener(holder, position, model));

        return view;
    }

    public class StoreRowHolder {
        /**
         * Inner-class reference back to the adapter that created this holder.
         */
        public StoreListAdapter adapter = StoreListAdapter.this;
        public LinearLayout frame;
        public ImageView pin;
        public TextView text;

        public StoreRowHolder(View view) {
            frame = view.findViewById(R.id.srframe);
            pin = view.findViewById(R.id.sr_pin);
            text = view.findViewById(R.id.sr_text);
        }
    }
}
