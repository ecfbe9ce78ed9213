/*
 * ListView adapter that shows one row per product Option. Each row is bound through a reused
 * OptionViewHolder, which also receives the selection listener and this adapter. The options and
 * prices fields start empty and are filled by callers. Call notifyDataSetChanged after changing
 * them so rows are rebuilt.
 */
package unnamed;

import android.content.Context;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syrira.apps.R;
import com.syrira.apps.data.models.productdetail.Option;
import com.syrira.apps.data.models.productdetail.OptionValuesItem;

import java.util.ArrayList;
import java.util.List;

public class OptionsAdapter extends BaseAdapter implements OptionViewHolder.Callback {

    public Context context;
    public List<Option> options;
    /**
     * Maps an option id to the price shown beside that option.
     */
    public LongSparseArray<Long> prices;
    public OptionSelectionListener listener;

    public OptionsAdapter(Context context, OptionSelectionListener listener) {
        this.context = context;

        this.listener = listener;
        this.options = new ArrayList<>();
        this.prices = new LongSparseArray<>();
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if options are reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        OptionViewHolder holder;
        // A recycled view is reused only if its tag is an OptionViewHolder; any other view is
        // discarded and a new row is inflated.
        if (view != null && view.getTag() instanceof OptionViewHolder) {
            holder = (OptionViewHolder) view.getTag();
        } else {
            view = View.inflate(this.context, R.layout.layout_configuration_parent_item, null);
            holder = new OptionViewHolder(view, this.listener, this);
            view.setTag(holder);
        }
        Option op = this.options.get(position);
        // Options without a price entry are bound with 0. Example: with prices {5 → 1200}, option
        // id 5 binds 1200 and option id 6 binds 0.
        if (this.prices.size() > 0 && this.prices.get(op.getOptionId()) != null) {
            holder.bind(op, this.prices.get(op.getOptionId()));
        } else {
            holder.bind(op, 0);
        }

        return view;
    }

    public interface OptionSelectionListener {
        /** A value of option was chosen. */
        void onOptionSelected(Option option, OptionValuesItem value);
    }

}
