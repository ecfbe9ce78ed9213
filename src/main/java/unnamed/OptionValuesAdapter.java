/*
 * Lists the values of one product option in a RecyclerView, giving the selected value a red border
 * and red text. Each holder reports taps through onValueClicked, which marks only the tapped value
 * selected, rebinds every row and passes the item and its position to the listener. Binding finds
 * its Context through a cast chain from the holder's callback, which is this adapter, to its
 * listener as an OptionViewHolder and then that holder's OptionsAdapter, so the listener must be
 * such a holder or binding throws.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.productdetail.OptionValuesItem;

import java.util.List;

public class OptionValuesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OptionValueViewHolder.Callback {

   public interface OptionSelectListener {
      /** The value at position of this option's list was chosen. */
      void onOptionValueSelected(OptionValuesItem item, int position);
   }

   public List<OptionValuesItem> items;
   public OptionSelectListener listener;

   public OptionValuesAdapter(List<OptionValuesItem> items, OptionSelectListener listener) {
      this.items = items;
      this.listener = listener;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      OptionValueViewHolder valueHolder = (OptionValueViewHolder) holder;
      OptionValuesItem valuesItem = items.get(position);
      valueHolder.valueText.setText(valuesItem.getValue());
      Context context;
      boolean isSelected = valuesItem.isSelected();
      // the context comes from the options adapter that owns this value list
      context = ((OptionsAdapter) ((OptionViewHolder) ((OptionValuesAdapter) valueHolder.callback).listener).adapter).context;
      // Without a context the value text is still set, but the border and color are left
      // unchanged.
      if (context != null) {
         valueHolder.valueText.setBackground(ContextCompat.getDrawable((context), isSelected ? R.drawable.row_all_border_red : R.drawable.row_all_border));
         valueHolder.valueText.setTextColor(ContextCompat.getColor((context), isSelected ? R.color.alfa_red : android.R.color.tab_indicator_text));
      }
   }

   @Override
   public int getItemCount() {
      return items.size();
   }

   /** A tapped value becomes the only selected one of its option and is reported. */
   @Override
   public void onValueClicked(int position) {
      // Out-of-range taps such as -1 or items.size() change no selection and do not reach the
      // listener.
      if (position < 0 || position >= items.size()) return;
      // With values A, B, C and position 1, A and C are cleared and B is set, so at most one value
      // stays selected.
      for (int i = 0; i < items.size(); i++) {
         items.get(i).setSelected(i == position);
      }
      // Both the previously selected row and the new one change, so every row is rebound.
      notifyDataSetChanged();
      if (listener != null) listener.onOptionValueSelected(items.get(position), position);
   }

   @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = AppUtils2.inflate(parent, R.layout.layout_configuration_child_item, parent, false);
      return new OptionValueViewHolder(view, this);
   }
}
