/*
 * Recycler adapter that shows one card per shipment detail of a single order. Each card gets the
 * address, shipping costs, courier and tracking info, products and extra info rows.
 * setModelAndContext swaps in the order and its listener and redraws; until then a placeholder
 * order is shown. Each bind copies the listener and order-level data into the holder, sets field
 * visibility by whether the order is virtual and which values are present, and rebuilds the
 * product and info child views from scratch. Order-wide values, such as the virtual flag and the
 * product reference, are the same for every row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.KeyValuePairModel;
import com.syrira.apps.data.models.v3.OrderHistoryAddressModel;
import com.syrira.apps.data.models.v3.OrderHistoryDetailModel;
import com.syrira.apps.data.models.v3.OrderHistoryModel;
import com.syrira.apps.data.models.v3.OrderHistoryProductModel;

public class OrderHistoryAdapter2 extends BaseAdapter2 {

    /**
     * Null until setModelAndContext runs; onBindViewHolder calls it without a check, so a bind
     * before then throws NullPointerException.
     */
    public OrderActionListener actionListener;
    public LayoutInflater inflater;
    public OrderHistoryModel history;

    public OrderHistoryAdapter2(Context context) {
        this.inflater = LayoutInflater.from(context);
        // Placeholder order until setModelAndContext supplies a real one.
        this.history = new OrderHistoryModel();
    }

    /** The order to show and the screen its rows report to. */
    public void setModelAndContext(OrderActionListener listener, OrderHistoryModel model) {
        this.actionListener = listener;
        this.history = model;
        // The whole order is replaced, so every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row per shipment detail in the current order.
        int count = history.getDetailOrderHistory().size();
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderDetailViewHolder(AppUtils2.inflate(parent, R.layout.item_order_history_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrderDetailViewHolder holder = (OrderDetailViewHolder) viewHolder;
        OrderHistoryModel history = this.history;
        LayoutInflater inflater = this.inflater;
        // The listener and order data are copied onto the holder on every bind, so a recycled
        // holder reports to the current listener.
        OrderActionListener listener = holder.listener = actionListener;
        holder.alfaOrder = history.getAlfaOrder();
        OrderHistoryDetailModel detail = history.getDetailOrderHistory().get(position);
        holder.statuses.clear();   // a recycled row holds another shipment's
        holder.statuses.addAll(history.getDetailOrderHistory().get(position).getHistoryStatuses());

        // Scans every address, matching the type "shipping" in any letter case. If several match,
        // the last one wins; if none match, the value stays null.
        OrderHistoryAddressModel shippingAddress = null;
        for (OrderHistoryAddressModel address : detail.getHistoryAddresses()) {
            if (address.getAddressType().equalsIgnoreCase("shipping")) {
                shippingAddress = address;
            }
        }

        boolean virtualFlag = history.isVirtualFlag();
        // The listener is told the order type on each bind; the flag is order-wide, so every row
        // reports the same value.
        listener.setVirtualOrder(virtualFlag);
        if (virtualFlag) {
            // virtual orders show only the target phone number
            holder.addressDetailText.setVisibility(View.GONE);
            holder.phoneLabelText.setVisibility(View.GONE);
            holder.phoneText.setVisibility(View.GONE);
            holder.shippingMethodText.setVisibility(View.GONE);
            holder.shippingAmountText.setVisibility(View.GONE);
            holder.discountLabel.setVisibility(View.GONE);
            holder.discountAmountText.setVisibility(View.GONE);
            holder.shippingDiscountLabel.setVisibility(View.GONE);
            holder.shippingDiscountAmountText.setVisibility(View.GONE);
            holder.courierSection.setVisibility(View.GONE);
            holder.awbSection.setVisibility(View.GONE);
            holder.addressTitleText.setText(detail.getPulsaPhoneNumber());
        } else {
            if (shippingAddress != null) {
                // For courier "SP" the title shows only the street and the detail line stays
                // hidden. Other couriers get the label as title and a comma-joined street, city,
                // region and postcode as detail.
                if ("SP".equalsIgnoreCase(detail.getKurir())) {
                    String street = shippingAddress.getStreet();
                    holder.addressTitleText.setText(street);
                    holder.addressDetailText.setVisibility(View.GONE);
                } else {
                    String address = shippingAddress.getStreet() + ", " + shippingAddress.getCity() + ", "
                            + shippingAddress.getRegion() + ", " + shippingAddress.getPostcode();
                    holder.addressTitleText.setText(holder.shippingAddressLabel);
                    holder.addressDetailText.setText(address);
                }
                holder.phoneText.setText(shippingAddress.getTelephone());
                // Both lines are hidden first and shown again only when the street is longer than
                // one character; for courier "SP" the detail line stays hidden.
                holder.addressTitleText.setVisibility(View.GONE);
                holder.addressDetailText.setVisibility(View.GONE);
                if (shippingAddress.getStreet().length() > 1) {
                    holder.addressTitleText.setVisibility(View.VISIBLE);
                    if (!"SP".equalsIgnoreCase(detail.getKurir())) {
                        holder.addressDetailText.setVisibility(View.VISIBLE);
                    }
                }
                // The phone label and number appear together, and only when the telephone has more
                // than one character.
                holder.phoneLabelText.setVisibility(View.GONE);
                holder.phoneText.setVisibility(View.GONE);
                if (shippingAddress.getTelephone().length() > 1) {
                    holder.phoneLabelText.setVisibility(View.VISIBLE);
                    holder.phoneText.setVisibility(View.VISIBLE);
                }
            } else {
                // Without a shipping address, all address and phone lines are hidden.
                holder.addressTitleText.setVisibility(View.GONE);
                holder.addressDetailText.setVisibility(View.GONE);
                holder.phoneLabelText.setVisibility(View.GONE);
                holder.phoneText.setVisibility(View.GONE);
            }

            // Shows the label followed by the courier in parentheses; a null courier is printed as
            // the text null.
            String shippingMethod = holder.shippingLabel + " (" + detail.getKurir() + ")";
            holder.shippingMethodText.setText(shippingMethod);
            // Each amount starts with the holder's currency text, and separate builders keep the
            // three amounts apart.
            StringBuilder shippingBuilder = new StringBuilder().append(holder.currency);
            String shippingAmount = AppUtils2.appendAmount(detail.getShippingAmount(), shippingBuilder);
            holder.shippingAmountText.setText(shippingAmount);
            StringBuilder shippingDiscountBuilder = new StringBuilder().append(holder.currency);
            String shippingDiscount = AppUtils2.appendAmount(detail.getShippingDiscountAmount(), shippingDiscountBuilder);
            holder.shippingDiscountAmountText.setText(shippingDiscount);
            StringBuilder discountBuilder = new StringBuilder().append(holder.currency);
            String discount = AppUtils2.appendAmount(detail.getDiscountAmount(), discountBuilder);
            holder.discountAmountText.setText(discount);

            // Courier, tracking and estimate sections are hidden first and reopened only for
            // non-empty values, so a recycled row does not keep another shipment's sections.
            holder.courierSection.setVisibility(View.GONE);
            holder.awbSection.setVisibility(View.GONE);
            holder.estimateSection.setVisibility(View.GONE);
            if (detail.getKurir() != null && detail.getKurir().length() > 0) {
                holder.courierSection.setVisibility(View.VISIBLE);
                holder.courierText.setText(detail.getKurir());
            }
            if (detail.getAwb() != null && detail.getAwb().length() > 0) {
                holder.awbSection.setVisibility(View.VISIBLE);
                holder.awbText.setText(detail.getAwb());
            }
            // Either a date text or an expected time is enough to show the estimate section; each
            // fills only its own text view.
            if (detail.getConstDateText() != null && !detail.getConstDateText().isEmpty()) {
                holder.estimateSection.setVisibility(View.VISIBLE);
                holder.estimateDateText.setText(detail.getConstDateText());
            }
            if (detail.getExpectedTime() != null && !detail.getExpectedTime().isEmpty()) {
                holder.estimateSection.setVisibility(View.VISIBLE);
                holder.estimateTimeText.setText(detail.getExpectedTime());
            }
        }

        holder.orderNumberText.setText(String.valueOf(detail.getIncrementId()));
        StringBuilder totalBuilder = new StringBuilder().append(holder.currency);
        String grandTotal = AppUtils2.appendAmount(detail.getGrandTotal(), totalBuilder);
        holder.grandTotalText.setText(grandTotal);

        // Product rows are cleared and rebuilt on every bind, with one inflated view added per
        // product.
        holder.productContainer.removeAllViewsInLayout();
        for (OrderHistoryProductModel product : detail.getHistoryProducts()) {
            View view = inflater.inflate(R.layout.item_order_history_detail_products, holder.productContainer, false);
            ImageView thumbnail = (ImageView) view.findViewById(R.id.order_history_product_thumbnail);
            TextView description = (TextView) view.findViewById(R.id.order_history_product_desc);
            TextView quantity = (TextView) view.findViewById(R.id.order_history_per_product_qty);
            TextView price = (TextView) view.findViewById(R.id.order_history_product_price);
            String currency = view.getContext().getResources().getString(R.string.currency_rp);
            ImageLoader.load(thumbnail, product.getProdImage(), ImageOptions.DEFAULT);
            description.setText(product.getName());
            // For example, a quantity of 2 shows as x2.
            quantity.setText("x" + product.getQtyOrdered());
            price.setText(currency + " " + AppUtils.formatPrice(product.getPrice()));
            holder.productContainer.addView(view);
        }

        // The info area starts hidden and empty. It is shown when the detail has info entries or
        // the order has a non-empty product reference.
        holder.infoContainer.removeAllViewsInLayout();
        holder.infoContainer.setVisibility(View.GONE);
        if (detail.getVirtualInfo() != null && detail.getVirtualInfo().size() > 0
                || history.getVirtualProductRef() != null && history.getVirtualProductRef().length() > 0) {
            holder.infoContainer.setVisibility(View.VISIBLE);
        }
        // Detail info entries take precedence; when present, the order reference row is never
        // added.
        if (detail.getVirtualInfo() != null && detail.getVirtualInfo().size() > 0) {
            for (KeyValuePairModel info : detail.getVirtualInfo()) {
                // An entry whose key and value are both null, or both non-null and empty, ends the
                // bind at once, so no later entries are added. Mixed cases, such as a null key
                // with an empty value, are still shown.
                if (info.getKey() == null && info.getValue() == null
                        || info.getKey() != null && info.getValue() != null
                        && info.getKey().length() < 1 && info.getValue().length() < 1) {
                    return;
                }
                View view = inflater.inflate(R.layout.item_order_history_detail_infos, holder.infoContainer, false);
                TextView keyText = (TextView) view.findViewById(R.id.infos_key);
                TextView valueText = (TextView) view.findViewById(R.id.infos_value);
                keyText.setText(info.getKey());
                valueText.setText(info.getValue());
                holder.infoContainer.addView(view);
            }
            return;
        }
        // With no info entries, a single row shows the order's product reference under the fixed
        // key "Nomor".
        if (history.getVirtualProductRef() != null && history.getVirtualProductRef().length() > 0) {
            View view = inflater.inflate(R.layout.item_order_history_detail_infos, holder.infoContainer, false);
            TextView keyText = (TextView) view.findViewById(R.id.infos_key);
            TextView valueText = (TextView) view.findViewById(R.id.infos_value);
            KeyValuePairModel info = new KeyValuePairModel("Nomor", history.getVirtualProductRef());
            keyText.setText(info.getKey());
            valueText.setText(info.getValue());
            holder.infoContainer.addView(view);
        }
    }
}
