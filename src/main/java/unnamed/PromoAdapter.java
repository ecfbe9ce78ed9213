package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.productdetail.ProductDetails;
import com.syrira.apps.data.models.v5.local.PromotionPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotion packages offered with a product: name, description and the package's products,
 * the chosen ones marked. A tap on a package goes to the handler.
 */
public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.PromoViewHolder> {

    public final PromoClickHandler handler;
    public final List<PromotionPackage> packages = new ArrayList<>();

    public PromoAdapter(PromoClickHandler handler, List<PromotionPackage> packages) {
        this.handler = handler;
        if (packages != null) this.packages.addAll(packages);
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    @Override
    public PromoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PromoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_promotion_package, parent, false));
    }

    @Override
    public void onBindViewHolder(PromoViewHolder holder, int position) {
        PromotionPackage promotion = packages.get(position);
        holder.nameText.setText(promotion.getName() == null ? "" : promotion.getName());
        holder.descriptionText.setText(promotion.getDescription() == null ? "" : promotion.getDescription());
        StringBuilder products = new StringBuilder();
        if (promotion.getProducts() != null) {
            for (ProductDetails product : promotion.getProducts()) {
                if (products.length() > 0) products.append('\n');
                products.append(product.isSelected() ? "\u2713 " : "\u2022 ")
                        .append(product.getName() == null ? "" : product.getName());
                if (product.isSelected()) products.append(" x").append(product.getBuyQuantity());
            }
        }
        holder.productsText.setText(products.toString());
        boolean chosen = !promotion.getSelectedProduct().isEmpty();
        holder.itemView.setSelected(chosen);
        holder.itemView.setOnClickListener(new PromotionClickListener(holder, handler, promotion));
    }

    public static class PromoViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView descriptionText;
        public final TextView productsText;

        public PromoViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.promotion_name_tv);
            descriptionText = (TextView) itemView.findViewById(R.id.promotion_description_tv);
            productsText = (TextView) itemView.findViewById(R.id.promotion_products_tv);
        }
    }
}
