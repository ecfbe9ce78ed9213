package unnamed;

import android.view.View;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v4.StoreModelV4;

/**
 * Tap on a store row: marks that row's pin as chosen (and no other) and reports the store to the
 * adapter's listener.
 */
public class StoreRowClickListener implements View.OnClickListener {
    public final StoreListAdapter.StoreRowHolder holder;
    public final int position;
    public final StoreModelV4 store;

    public StoreRowClickListener(StoreListAdapter.StoreRowHolder holder, int position, StoreModelV4 store) {
        this.holder = holder;
        this.position = position;
        this.store = store;
    }

    @Override
    public void onClick(View view) {
        for (StoreListAdapter.StoreRowHolder other : holder.adapter.holders) {
            other.pin.setImageResource(R.drawable.ic_pin_grey);
        }
        holder.pin.setImageResource(R.drawable.ic_pin_red);
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onClick(position, store);
        }
    }
}
