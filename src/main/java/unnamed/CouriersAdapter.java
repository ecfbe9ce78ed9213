/*
 * Binds a list of shipment methods to courier rows in a RecyclerView. Callers fill models, whose
 * size is the item count. Each bind builds a CourierItemModel for its position and stores it in
 * items. The shared itemListener uses items to hide the check icon on every row but the clicked
 * one, then forwards the click to the optional external listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.listeners.ActionListener;
import com.syrira.apps.data.models.response.checkout.ShipmentMethodResponse;

import java.util.ArrayList;

public final class CouriersAdapter extends RecyclerView.Adapter {
    public Context context;
    public ActionListener.CouriersItemListener<? super ShipmentMethodResponse> listener;
    /**
     * Source data for rows; getItemCount and onBindViewHolder read it by position, so it must be
     * filled before the adapter is notified.
     */
    public final ArrayList<ShipmentMethodResponse> models = new ArrayList<>();
    /**
     * Index-aligned with adapter positions; may hold null gaps for positions not yet bound.
     */
    public final ArrayList<CourierItemModel> items = new ArrayList<>();
    /**
     * Every row model is given this wrapper rather than the external listener, so selection state
     * can be updated before the click is forwarded.
     */
    public final ActionListener.CouriersItemListener<ShipmentMethodResponse> itemListener = new ActionListener.CouriersItemListener<ShipmentMethodResponse>() {
        @Override
        public void onClickItem(int position, ShipmentMethodResponse shipmentMethodResponse) {
            Intrinsics.checkNotNullParameter(shipmentMethodResponse, "obj");
            // Unchecks every courier except the clicked one
            Integer selected = Integer.valueOf(position);
            int selectedPosition = selected != null ? selected.intValue() : -1;
            int index = 0;
            for (CourierItemModel item : CouriersAdapter.this.items) {
                int nextIndex = index + 1;
                // The counter goes negative only after int overflow, which is reported as an error
                // rather than allowed to wrap.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                } else if (index != selectedPosition && item != null) {
                    // Every item other than the clicked one gets its check hidden; the clicked
                    // item is left unchanged.
                    item.iconVisibility.set(View.GONE);
                    index = nextIndex;
                } else {
                    index = nextIndex;
                }
            }
            ActionListener.CouriersItemListener<? super ShipmentMethodResponse> listener = CouriersAdapter.this.listener;
            if (listener != null) {
                listener.onClickItem(position, shipmentMethodResponse);
            }
        }

        @Override
        public void onClickInfo(int position, ShipmentMethodResponse shipmentMethodResponse) {
            Intrinsics.checkNotNullParameter(shipmentMethodResponse, "obj");
            // Info clicks change no row state; they are only forwarded, and dropped if no listener
            // is set.
            ActionListener.CouriersItemListener<? super ShipmentMethodResponse> listener = CouriersAdapter.this.listener;
            if (listener != null) {
                listener.onClickInfo(position, shipmentMethodResponse);
            }
        }
    };

    @Override
    public int getItemCount() {
        return this.models.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context parentContext = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        // The parent's context is kept and handed to every holder, which passes it on to the row
        // models.
        this.context = parentContext;
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.sub_couriers_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026iers_item, parent, false)");
        // The cast assumes the inflated layout's generated binding extends CourierViewBindingBase.
        CourierViewBindingBase courierViewBindingBase = (CourierViewBindingBase) binding;
        Context holderContext = this.context;
        if (holderContext != null) {
            return new ItemViewHolder(holderContext, courierViewBindingBase);
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        // The total row count is given to each row model along with its position.
        int itemCount = getItemCount();
        ShipmentMethodResponse shipmentMethodResponse = this.models.get(position);
        Intrinsics.checkNotNullExpressionValue(shipmentMethodResponse, "models[position]");
        Intrinsics.checkNotNullParameter(shipmentMethodResponse, "model");
        Intrinsics.checkNotNullParameter(this.itemListener, "listener");
        CourierItemModel courierItemModel = new CourierItemModel(itemViewHolder.context, position, itemCount, shipmentMethodResponse, itemViewHolder.binding, this.itemListener);
        // The model takes position's place in items, which the click handler walks by index.
        while (this.items.size() < position) this.items.add(null);
        if (position < this.items.size()) this.items.set(position, courierItemModel); else this.items.add(position, courierItemModel);
        // Binding variable id 6 receives the row model; executePendingBindings applies it at once,
        // not on the next frame.
        itemViewHolder.binding.setVariable(6, courierItemModel);
        itemViewHolder.binding.executePendingBindings();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        public CourierViewBindingBase binding;

        public ItemViewHolder(Context context, CourierViewBindingBase binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.context = context;
            this.binding = binding;
        }
    }
}
