/*
 * Shows the products a user has viewed as RecyclerView rows. Each row is inflated from the
 * product-history row layout and filled by its view holder. Binding first clears the row, then
 * sets the click listener, name and image only for a valid product with a non-empty id. The items
 * list starts empty and can be replaced, and a null list counts as zero rows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.ProductViewHistoryModel;

import java.util.ArrayList;
import java.util.List;

public class ProductHistoryAdapter extends RecyclerView.Adapter {

    public interface ProductHistoryListener {
    }

    public List<ProductViewHistoryModel> items;
    public ProductHistoryListener listener;

    public ProductHistoryAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null items list gives zero rows instead of throwing.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder returns a ProductHistoryViewHolder for every
        // view type.
        ProductHistoryViewHolder historyViewHolder = (ProductHistoryViewHolder) holder;
        ProductViewHistoryModel product = items.get(position);
        historyViewHolder.bindProduct(product);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the row unattached, because RecyclerView adds rows to the parent
        // itself. The parent still supplies layout parameters.
        View view = AppUtils2.inflate(parent, R.layout.layout_row_product_history, parent, false);
        return new ProductHistoryViewHolder(view);
    }

    public class ProductHistoryViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout container;
        public TextView productName;
        public ImageView image;
        /**
         * This gives code that holds only the holder, such as the click listener built in
         * bindProduct, a reference to the enclosing adapter.
         */
        public final ProductHistoryAdapter adapter = ProductHistoryAdapter.this;

        public ProductHistoryViewHolder(View itemView) {
            super(itemView);

            // These ids must exist in the row layout. Otherwise a field stays null and bindProduct
            // fails when it clears the row.
            this.container = itemView.findViewById(R.id.product_history_row);
            this.image = itemView.findViewById(R.id.product_history_row_iv);
            this.productName = itemView.findViewById(R.id.product_history_row_tv);
        }

        void bindProduct(ProductViewHistoryModel product) {
            // The row is cleared first, so an invalid product or one with an empty id leaves a
            // recycled row without its old text, image and click listener.
            container.setOnClickListener(null);
            productName.setText("");
            image.setImageDrawable(null);
            if (!product.isValid()) return;
            if (product.getProductId().length() == 0) return;

            // The listener gets both this holder and the product of this row.
            container.setOnClickListener(new ProductHistoryClickListener(this, product));

            // Name and image are set only when non-empty; otherwise they stay cleared.
            if (product.getProductName().length() > 0)
                productName.setText(product.getProductName());

            if (product.getProductImage().length() > 0)
                ImageLoader.load(image, product.getProductImage(), ImageOptions.DEFAULT);
        }
    }
}
