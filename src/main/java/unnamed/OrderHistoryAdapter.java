package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v3.OrderHistoryModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Rows of the order history list: date, payment method, status and total of each order. A tap
 * opens the order's detail through the listener.
 */
public class OrderHistoryAdapter extends BaseRecyclerAdapter {

    public List<OrderHistoryModel> data = new ArrayList<>();
    public OrderHistoryView listener;

    @Inject
    public OrderHistoryAdapter() {
    }

    public void setListener(OrderHistoryView listener) {
        this.listener = listener;
    }

    public List<OrderHistoryModel> getData() {
        return data;
    }

    /** Replaces the rows; the list object is kept so getData() stays valid. */
    public void setData(List<OrderHistoryModel> orders) {
        data.clear();
        if (orders != null) {
            data.addAll(orders);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(AppUtils2.inflate(parent, R.layout.item_order_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrderViewHolder holder = (OrderViewHolder) viewHolder;
        OrderHistoryModel order = data.get(position);
        holder.dateText.setText(order.getCreatedDate());
        holder.paymentText.setText(order.getMethodPayment());
        holder.statusText.setText(order.getOrderStatus());
        holder.totalText.setText(AppUtils.formatPrice(order.getCountTotal()));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.openOrderDetail(order);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView paymentText;
        public TextView statusText;
        public TextView totalText;

        public OrderViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.item_order_history_date);
            paymentText = itemView.findViewById(R.id.item_order_history_payment);
            statusText = itemView.findViewById(R.id.item_order_history_status);
            totalText = itemView.findViewById(R.id.item_order_history_total);
        }
    }
}
