package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;

/**
 * One value (e.g. a size or colour) of a product option; a tap reports the value's position to
 * the callback, its value list.
 */
public class OptionValueViewHolder extends RecyclerView.ViewHolder {

    /** The value list this value belongs to. */
    public interface Callback {
        void onValueClicked(int position);
    }

    public final TextView valueText;
    public final Callback callback;

    public OptionValueViewHolder(View itemView, Callback callback) {
        super(itemView);
        this.callback = callback;
        this.valueText = (TextView) itemView.findViewById(R.id.configuration_value_tv);
        itemView.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) this.callback.onValueClicked(position);
        });
    }
}
