package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.response.O2OTransactionsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of received O2O shipments: shipment number, customer, AWB and receive time. A tap on a row
 * goes to the listener, when there is one.
 */
public class O2ORetrievalAdapter extends RecyclerView.Adapter<O2ORetrievalAdapter.ShipmentHolder> {

    public interface OnShipmentClickListener {
        void onShipmentClick(O2OTransactionsModel model);
    }

    public final LayoutInflater inflater;
    public OnShipmentClickListener listener;
    public List<O2OTransactionsModel> items = new ArrayList<>();

    public O2ORetrievalAdapter(LayoutInflater inflater, OnShipmentClickListener listener) {
        this.inflater = inflater;
        this.listener = listener;
    }

    @Override
    public ShipmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShipmentHolder(inflater.inflate(R.layout.item_o2o_retrieval, parent, false));
    }

    @Override
    public void onBindViewHolder(ShipmentHolder holder, int position) {
        O2OTransactionsModel model = items.get(position);
        holder.shipmentText.setText(model.getShipmentNumber());
        holder.nameText.setText(model.getCustomerName());
        holder.airwaybillText.setText(model.getAwb());
        holder.dateText.setText(model.getTimeReceived());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShipmentClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ShipmentHolder extends RecyclerView.ViewHolder {
        public final TextView shipmentText;
        public final TextView nameText;
        public final TextView airwaybillText;
        public final TextView dateText;

        public ShipmentHolder(View itemView) {
            super(itemView);
            shipmentText = itemView.findViewById(R.id.item_o2o_shipment_text);
            nameText = itemView.findViewById(R.id.item_o2o_name_text);
            airwaybillText = itemView.findViewById(R.id.item_o2o_airwaybill_text);
            dateText = itemView.findViewById(R.id.item_o2o_date_text);
        }
    }
}
