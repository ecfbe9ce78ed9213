package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.search.Product;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * The product grid of the search screens: one tile (ProductViewHolder) per product. Showing a tile
 * counts as a view of the product; a tapped tile is reported with its product and position.
 */
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ProductViewHolder.ProductItemCallback {

    /** Told of tapped and shown products (ProductSearchActivity). */
    public interface ItemClickListener {
        void onProductClicked(Product product, int position);

        void onProductViewed(Product product, int position);
    }

    /** The same as ItemClickListener under the names SearchActivity uses. */
    public interface Listener extends ItemClickListener {
        void onProductClick(Product product, int position);

        void onProductImpression(Product product, int position);

        @Override
        default void onProductClicked(Product product, int position) {
            onProductClick(product, position);
        }

        @Override
        default void onProductViewed(Product product, int position) {
            onProductImpression(product, position);
        }
    }

    public List<Product> items = new ArrayList<>();
    public ItemClickListener listener;
    /** 0: the first product is at position 0; otherwise one leading row comes before them. */
    public int mode = 0;
    public final DecimalFormat priceFormat;

    public ProductAdapter() {
        // Prices print with '.' grouping and no fraction digits, e.g. 15000 as "15.000".
        priceFormat = new DecimalFormat();
        priceFormat.setMaximumFractionDigits(0);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(',');
        symbols.setGroupingSeparator('.');
        priceFormat.setDecimalFormatSymbols(symbols);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils2.inflate(parent, R.layout.layout_recycler_home_product_item, parent, false);
        return new ProductViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Product product = items.get(position);
        ((ProductViewHolder) holder).bind(product, priceFormat, this);
        if (listener != null) {
            listener.onProductViewed(product, position);
        }
    }

    /** A tile was tapped; position is the product's index in items. */
    public void onItemClick(int position) {
        if (listener != null && position >= 0 && position < items.size()) {
            listener.onProductClicked(items.get(position), position);
        }
    }
}
