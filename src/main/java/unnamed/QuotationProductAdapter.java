/*
 * Fills list rows for quotation products. Each row shows the thumbnail, name and quantity, the
 * final price and, only for discounted items, the original price struck through. Out-of-stock
 * items get an overlay with the product's own message or a default warning. Rows are recycled: a
 * holder stored in the view's tag keeps the looked-up child views, and every bind sets each part
 * of the row again so that no state carries over from the previous product.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.QuotationProduct;

import java.util.List;

public class QuotationProductAdapter extends BaseAdapter {

    /**
     * The list is kept by reference, so changes to it show only after the adapter is told to
     * refresh.
     */
    public List<QuotationProduct> products;

    public QuotationProductAdapter(List<QuotationProduct> products) {
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        QuotationViewHolder holder;
        // A row is inflated only when no recycled view is offered, and its holder goes in the tag
        // so that reuse skips the findViewById lookups.
        if (v == null) {
            Context context = parent.getContext();
            v = View.inflate(context, R.layout.layout_simple_product_row, null);
            holder = new QuotationViewHolder(v, context);
            v.setTag(holder);
        } else {
            holder = (QuotationViewHolder) v.getTag();
        }

        QuotationProduct product = products.get(position);

        ImageLoader.load(holder.image, product.getqImageThumb(), ImageOptions.DEFAULT);
        holder.name.setText(product.getqProductName());
        holder.qty.setText(String.valueOf(product.getqQty()));

        // The strike-through bit is ORed in on every bind, which leaves a recycled row that
        // already has it unchanged.
        holder.oldPrice.setPaintFlags(holder.oldPrice.getPaintFlags() |
                Paint.STRIKE_THRU_TEXT_FLAG);

        // The price is rounded to whole units before formatting, so 12499.6 becomes 12500 and is
        // shown after the "Rp. " prefix.
        holder.oldPrice.setText(String.format("Rp. %s", AppUtils.formatDouble(Math.round(product.getqPrice()))));
        // Hidden first so that a recycled row does not keep an old discount; only a positive
        // discount amount shows the original price.
        holder.oldPrice.setVisibility(View.GONE);
        if (product.getqDiscountAmount() > 0) {
            holder.oldPrice.setVisibility(View.VISIBLE);
        }
        holder.price.setText(String.format("Rp. %s", AppUtils.formatDouble(Math.round(product.getqFinalPrice()))));

        if (product.isOos()) {
            holder.facade.setText(holder.resources.getString(R.string.warning_oos));
            // A non-empty product message replaces the default out-of-stock text; a null or empty
            // message keeps the default.
            if (product.getOosMessage() != null && product.getOosMessage().length() > 0) {
                holder.facade.setText(product.getOosMessage());
            }

            holder.facade.setVisibility(View.VISIBLE);
            holder.facadeLayout.setVisibility(View.VISIBLE);
        } else {
            // Both are hidden for in-stock items, or a recycled row would keep the previous item's
            // overlay.
            holder.facade.setVisibility(View.GONE);
            holder.facadeLayout.setVisibility(View.GONE);
        }

        return v;
    }

    public class QuotationViewHolder {

        public ImageView image;
        public TextView name;
        public TextView qty;
        public TextView oldPrice;
        public TextView price;
        public TextView facade;
        public FrameLayout facadeLayout;
        /**
         * Kept so that bind can look up the default out-of-stock string.
         */
        public Resources resources;

        public QuotationViewHolder(View v, Context context) {
            image = v.findViewById(R.id.image_view);
            name = v.findViewById(R.id.name);
            qty = v.findViewById(R.id.qty);
            oldPrice = v.findViewById(R.id.oldprice);
            price = v.findViewById(R.id.price);
            facade = v.findViewById(R.id.facade);
            facadeLayout = v.findViewById(R.id.flFacade);
            resources = context.getResources();
        }
    }
}
