package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.productdetail.Option;
import com.syrira.apps.data.models.productdetail.OptionValuesItem;

/**
 * One option of a configurable product (its label, the lowest price it leads to when known, and
 * its values in a row). A chosen value is passed, with its option, to the screen's listener.
 */
public class OptionViewHolder implements OptionValuesAdapter.OptionSelectListener {

    /** The options list this row belongs to. */
    public interface Callback {
    }

    public final View itemView;
    public final OptionsAdapter.OptionSelectionListener listener;
    public final Callback adapter;
    public final TextView labelText;
    public final TextView priceText;
    public final RecyclerView valueList;
    public Option option;

    public OptionViewHolder(View itemView, OptionsAdapter.OptionSelectionListener listener, Callback adapter) {
        this.itemView = itemView;
        this.listener = listener;
        this.adapter = adapter;
        this.labelText = (TextView) itemView.findViewById(R.id.configuration_label_tv);
        this.priceText = (TextView) itemView.findViewById(R.id.configuration_price_tv);
        this.valueList = (RecyclerView) itemView.findViewById(R.id.configuration_values_rv);
        this.valueList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /** Shows option; price 0 means no price is known for it and hides the price. */
    public void bind(Option option, long price) {
        this.option = option;
        labelText.setText(option.getLabel() == null ? "" : option.getLabel());
        if (price > 0) {
            priceText.setVisibility(View.VISIBLE);
            priceText.setText(String.format("Rp %s", AppUtils.formatDouble((double) price)));
        } else {
            priceText.setVisibility(View.GONE);
        }
        valueList.setAdapter(new OptionValuesAdapter(option.getOptionValues(), this));
    }

    @Override
    public void onOptionValueSelected(OptionValuesItem item, int position) {
        if (listener != null && option != null) listener.onOptionSelected(option, item);
    }
}
