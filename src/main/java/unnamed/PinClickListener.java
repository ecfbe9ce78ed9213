/*
 * Makes the clicked store row the only one with a red pin: greys the pin of each holder the
 * adapter tracks, notifies the adapter's listener with this row's position and store, then turns
 * this row's pin red.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v4.StoreModelV4;

public class PinClickListener implements View.OnClickListener {
    public final StoreModelV4 store;
    public final int position;
    public final StoreListAdapter.StoreRowHolder holder;

    public PinClickListener(StoreListAdapter.StoreRowHolder holder, int position, StoreModelV4 store) {
        this.holder = holder;
        this.position = position;
        this.store = store;
    }

    @Override
    public void onClick(View view) {
        for (StoreListAdapter.StoreRowHolder storeHolder : holder.adapter.holders) {
            storeHolder.pin.setImageResource(R.drawable.ic_pin_grey);
        }
        holder.adapter.listener.onClick(position, store);
        holder.pin.setImageResource(R.drawable.ic_pin_red);
    }
}
