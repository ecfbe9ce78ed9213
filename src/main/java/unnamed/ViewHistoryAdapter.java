package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.ProductViewHistoryModel;

import java.util.List;

/**
 * The recently viewed products of the search screen, newest first, as the Realm results hold
 * them. A tapped product opens its detail page.
 */
public class ViewHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ProductViewHistoryModel> results;
    public ViewHistoryListener listener;

    public ViewHistoryAdapter(List<ProductViewHistoryModel> results, ViewHistoryListener listener) {
        this.results = results;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return results != null ? results.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHistoryHolder(AppUtils2.inflate(parent, R.layout.layout_row_product_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHistoryHolder) holder).bind(results.get(position));
    }

    public class ViewHistoryHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public ImageView image;
        public TextView productName;

        public ViewHistoryHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.product_history_row);
            image = itemView.findViewById(R.id.product_history_row_iv);
            productName = itemView.findViewById(R.id.product_history_row_tv);
        }

        void bind(final ProductViewHistoryModel product) {
            if (!product.isValid() || product.getProductId() == null || product.getProductId().length() == 0) {
                return;
            }
            final String productId = product.getProductId();
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    if (context instanceof Activity) {
                        CheckoutNavigator.openProductDetail((Activity) context, productId, 1, "Search");
                    }
                }
            });
            if (product.getProductName() != null && product.getProductName().length() > 0) {
                productName.setText(product.getProductName());
            }
            if (product.getProductImage() != null && product.getProductImage().length() > 0) {
                ImageLoader.load(image, product.getProductImage(), ImageOptions.DEFAULT);
            }
        }
    }
}
