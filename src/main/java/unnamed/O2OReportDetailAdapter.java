package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrira.apps.R;
import com.syrira.apps.data.models.response.O2OTransactionSummariesDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the O2O report detail: one handed-over shipment each, with its customer, the person who
 * took it, when it was received and taken, and the receiver's signature image.
 */
public class O2OReportDetailAdapter extends RecyclerView.Adapter<O2OReportDetailAdapter.DetailHolder> {

    public final LayoutInflater inflater;
    public List<O2OTransactionSummariesDetailModel> items = new ArrayList<>();

    public O2OReportDetailAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public DetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailHolder(inflater.inflate(R.layout.item_o2o_report_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailHolder holder, int position) {
        O2OTransactionSummariesDetailModel model = items.get(position);
        holder.shipmentText.setText(model.getShipmentId());
        holder.customerText.setText(model.getCustomerName());
        holder.receiverText.setText(model.getReceiverName());
        holder.receiveDateText.setText(model.getReceiveDate());
        holder.takenDateText.setText(model.getTakenDate());
        String signature = model.getSignature();
        if (signature == null || signature.trim().isEmpty()) {
            holder.signatureImage.setVisibility(View.GONE);
        } else {
            holder.signatureImage.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(ImageLoader.model(signature)).into(holder.signatureImage);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class DetailHolder extends RecyclerView.ViewHolder {
        public final TextView shipmentText;
        public final TextView customerText;
        public final TextView receiverText;
        public final TextView receiveDateText;
        public final TextView takenDateText;
        public final ImageView signatureImage;

        public DetailHolder(View itemView) {
            super(itemView);
            shipmentText = itemView.findViewById(R.id.item_o2o_detail_shipment_text);
            customerText = itemView.findViewById(R.id.item_o2o_detail_customer_text);
            receiverText = itemView.findViewById(R.id.item_o2o_detail_receiver_text);
            receiveDateText = itemView.findViewById(R.id.item_o2o_detail_receive_date_text);
            takenDateText = itemView.findViewById(R.id.item_o2o_detail_taken_date_text);
            signatureImage = itemView.findViewById(R.id.item_o2o_detail_signature_image);
        }
    }
}
