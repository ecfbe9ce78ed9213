package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v3.OrderHistoryStatusModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One shipment of an order on the order detail screen (bound by OrderHistoryAdapter2): shipping
 * address and phone, shipping method, amounts and discounts, courier and AWB, delivery estimate,
 * products, extra (virtual order) info, and the shipment's total. The track button shows the
 * shipment's status history through listener.
 */
public class OrderDetailViewHolder extends RecyclerView.ViewHolder {

    public OrderActionListener listener;
    /** The Alfa order reference of the order the row belongs to. */
    public String alfaOrder;
    /** The shipment's status history, shown by the track button. */
    public final List<OrderHistoryStatusModel> statuses = new ArrayList<>();

    // Labels the rows are written with.
    public final String shippingAddressLabel;
    public final String shippingLabel;
    public final String currency;

    public final TextView orderNumberText;
    public final TextView addressTitleText;
    public final TextView addressDetailText;
    public final TextView phoneLabelText;
    public final TextView phoneText;
    public final TextView shippingMethodText;
    public final TextView shippingAmountText;
    public final TextView discountLabel;
    public final TextView discountAmountText;
    public final TextView shippingDiscountLabel;
    public final TextView shippingDiscountAmountText;
    public final View courierSection;
    public final TextView courierText;
    public final View awbSection;
    public final TextView awbText;
    public final View estimateSection;
    public final TextView estimateDateText;
    public final TextView estimateTimeText;
    public final LinearLayout productContainer;
    public final LinearLayout infoContainer;
    public final TextView grandTotalText;
    public final TextView trackButton;

    public OrderDetailViewHolder(View itemView) {
        super(itemView);
        shippingAddressLabel = itemView.getContext().getString(R.string.order_detail_shipping_address);
        shippingLabel = itemView.getContext().getString(R.string.order_detail_shipping);
        currency = itemView.getContext().getString(R.string.currency_rp) + " ";

        orderNumberText = itemView.findViewById(R.id.order_detail_number);
        addressTitleText = itemView.findViewById(R.id.order_detail_address_title);
        addressDetailText = itemView.findViewById(R.id.order_detail_address_detail);
        phoneLabelText = itemView.findViewById(R.id.order_detail_phone_label);
        phoneText = itemView.findViewById(R.id.order_detail_phone);
        shippingMethodText = itemView.findViewById(R.id.order_detail_shipping_method);
        shippingAmountText = itemView.findViewById(R.id.order_detail_shipping_amount);
        discountLabel = itemView.findViewById(R.id.order_detail_discount_label);
        discountAmountText = itemView.findViewById(R.id.order_detail_discount_amount);
        shippingDiscountLabel = itemView.findViewById(R.id.order_detail_shipping_discount_label);
        shippingDiscountAmountText = itemView.findViewById(R.id.order_detail_shipping_discount_amount);
        courierSection = itemView.findViewById(R.id.order_detail_courier_section);
        courierText = itemView.findViewById(R.id.order_detail_courier);
        awbSection = itemView.findViewById(R.id.order_detail_awb_section);
        awbText = itemView.findViewById(R.id.order_detail_awb);
        estimateSection = itemView.findViewById(R.id.order_detail_estimate_section);
        estimateDateText = itemView.findViewById(R.id.order_detail_estimate_date);
        estimateTimeText = itemView.findViewById(R.id.order_detail_estimate_time);
        productContainer = itemView.findViewById(R.id.order_detail_products);
        infoContainer = itemView.findViewById(R.id.order_detail_infos);
        grandTotalText = itemView.findViewById(R.id.order_detail_grand_total);
        trackButton = itemView.findViewById(R.id.order_detail_track);

        trackButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.showOrderStatuses(new ArrayList<>(statuses), orderNumberText.getText().toString());
            }
        });
    }
}
