/*
 * Shows order statuses as single-choice filter chips in a RecyclerView. A selected chip gets the
 * filled red background, white text and a check mark; the others get the outlined background and
 * red text. A click clears the selection of every status, selects the clicked one, redraws the
 * whole list and passes the status to the listener. That listener must be an OrderHistoryActivity,
 * because the click handler casts it to one.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.OrderStatusModel;
import com.syrira.apps.ui.orderHistory.parent.OrderHistoryActivity;

import java.util.ArrayList;
import java.util.List;

public class StatusFilterAdapter extends BaseRecyclerAdapter {

    /**
     * Starts as an empty list so that getItemCount works before setData is called.
     */
    public List<OrderStatusModel> statuses = new ArrayList<>();
    public StatusFilterListener listener;


    public void setData(List<OrderStatusModel> statuses) {
        // No refresh is triggered here; the caller has to notify the adapter for the new list to
        // appear.
        this.statuses = statuses;
    }

    public void setClickListener(StatusFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils2.inflate(parent, R.layout.row_order_status, parent, false);
        return new OrderStatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderStatusViewHolder viewHolder = (OrderStatusViewHolder) holder;
        OrderStatusModel model = statuses.get(position);

        // Stored on every bind because the click handler, set once in the constructor, reads it to
        // find its status; a recycled holder gets its new position here.
        viewHolder.position = position;
        // Both branches set the background, text color and check mark, so a recycled holder never
        // keeps the previous row's look.
        if (model.isSelected()) {
            viewHolder.wrapper.setBackgroundResource(R.drawable.bg_rd_red_nm);
            viewHolder.text.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.check.setVisibility(View.VISIBLE);
        } else {
            viewHolder.wrapper.setBackgroundResource(R.drawable.bg_rd_red_ac);
            viewHolder.text.setTextColor(Color.parseColor("#ED1C24"));
            viewHolder.check.setVisibility(View.GONE);
        }
        viewHolder.text.setText(model.getName());
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    public class OrderStatusViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout wrapper;
        public AppCompatImageView check;
        public TextView text;
        public int position;

        public OrderStatusViewHolder(View itemView) {
            super(itemView);
            wrapper = itemView.findViewById(R.id.wrapper);
            check = itemView.findViewById(R.id.check);
            text = itemView.findViewById(R.id.text1);


            wrapper.setOnClickListener(v -> {
                // Clearing all statuses first leaves exactly one selected after the click.
                for (OrderStatusModel s : statuses) {
                    s.setSelected(false);
                }
                statuses.get(position).setSelected(true);

                // Redraws every row, because the previously selected row's position is not
                // tracked.
                notifyDataSetChanged();

                ((OrderHistoryActivity) listener).onStatusSelected(statuses.get(position));
            });
        }
    }


    /**
     * Declares no methods, so the click handler casts the listener to OrderHistoryActivity to
     * deliver the choice.
     */
    public interface StatusFilterListener {

    }
}
