package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v3.OrderHistoryDetailModel;
import com.syrira.apps.data.models.v3.OrderHistoryModel;
import com.syrira.apps.data.models.v3.OrderHistoryProductModel;

import javax.inject.Inject;

/**
 * One card per shipment of an order: shipment number, courier and AWB, status, the products with
 * quantity and price, and the shipment total. Tapping the status opens the shipment's status
 * history through the listener.
 */
public class OrderHistoryDetailAdapter extends RecyclerView.Adapter<OrderHistoryDetailAdapter.ShipmentViewHolder> {

    public OrderActionListener listener;
    public OrderHistoryModel model = new OrderHistoryModel();

    @Inject
    public OrderHistoryDetailAdapter() {
    }

    public void setModelAndContext(OrderActionListener listener, OrderHistoryModel model) {
        this.listener = listener;
        this.model = model;
        // Virtual orders cannot be reordered.
        listener.setVirtualOrder(model.isVirtualFlag());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return model.getDetailOrderHistory() == null ? 0 : model.getDetailOrderHistory().size();
    }

    @Override
    public ShipmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShipmentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_history_details, parent, false));
    }

    @Override
    public void onBindViewHolder(ShipmentViewHolder holder, int position) {
        OrderHistoryDetailModel detail = model.getDetailOrderHistory().get(position);
        Context context = holder.itemView.getContext();
        holder.shipmentText.setText(detail.getIncrementId());
        holder.courierText.setText(detail.getKurir() == null ? "" :
                detail.getKurir() + (detail.getAwb() == null ? "" : " - " + detail.getAwb()));
        holder.statusText.setText(detail.getStatus());
        holder.statusText.setOnClickListener(v -> {
            if (listener != null && detail.getHistoryStatuses() != null) {
                listener.showOrderStatuses(detail.getHistoryStatuses(), detail.getIncrementId());
            }
        });
        holder.productContainer.removeAllViews();
        if (detail.getHistoryProducts() != null) {
            for (OrderHistoryProductModel product : detail.getHistoryProducts()) {
                TextView row = new TextView(context);
                row.setText(product.getQtyOrdered() + " x " + product.getName() + "  Rp "
                        + AppUtils.formatPrice((double) product.getPriceTotal()));
                holder.productContainer.addView(row);
            }
        }
        holder.totalText.setText("Rp " + AppUtils.formatPrice((double) detail.getGrandTotal()));
    }

    public static class ShipmentViewHolder extends RecyclerView.ViewHolder {
        public TextView shipmentText;
        public TextView courierText;
        public TextView statusText;
        public LinearLayout productContainer;
        public TextView totalText;

        public ShipmentViewHolder(View itemView) {
            super(itemView);
            shipmentText = itemView.findViewById(R.id.item_order_detail_shipment);
            courierText = itemView.findViewById(R.id.item_order_detail_courier);
            statusText = itemView.findViewById(R.id.item_order_detail_status);
            productContainer = itemView.findViewById(R.id.item_order_detail_products);
            totalText = itemView.findViewById(R.id.item_order_detail_total);
        }
    }
}
