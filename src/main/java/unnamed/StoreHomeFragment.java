package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.search.Product;
import com.syrira.apps.data.models.search.SearchListRequest;
import com.syrira.apps.data.models.search.SearchListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Beranda Toko" tab of a seller's store: the seller's products in two columns, loaded once
 * when the tab is first shown. A tapped product opens its page.
 */
public class StoreHomeFragment extends Fragment {

    /** Rows asked for in one request. */
    public static final int PAGE_SIZE = 40;

    public String sellerId;
    public RecyclerView productList;
    public ProgressBar loadingBar;
    public TextView emptyText;
    public final List<Product> products = new ArrayList<>();
    public final ProductsAdapter adapter = new ProductsAdapter();
    public boolean loaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_home, container, false);
        productList = (RecyclerView) view.findViewById(R.id.store_products_rv);
        loadingBar = (ProgressBar) view.findViewById(R.id.store_products_loading);
        emptyText = (TextView) view.findViewById(R.id.store_products_empty_tv);
        productList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        productList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (loaded) {
            showProducts();
            return;
        }
        if (sellerId == null || sellerId.isEmpty()) return;
        loadingBar.setVisibility(View.VISIBLE);
        SearchListRequest request = new SearchListRequest();
        request.setPage(1);
        request.setRows(PAGE_SIZE);
        Syrira.getInstance().getSolrController().getSellerProducts(sellerId, request, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response == null) {   // the shop failed to answer: not an empty store, and asked again next time
                    showFailure(R.string.problem_with_server);
                    return;
                }
                loaded = true;
                products.clear();
                SearchListResponse result = (SearchListResponse) response;
                if (result.result != null && result.result.products != null) {
                    products.addAll(result.result.products);
                }
                showProducts();
            }

            @Override
            public void onError(int code, String message) {
                showFailure(R.string.problem_with_server);
            }

            @Override
            public void onFailure(Throwable t) {
                showFailure(R.string.problem_with_server);
            }

            @Override
            public void onNetNotConnected() {
                showFailure(R.string.no_inet_connection);
            }
        });
    }

    /** The products could not be had: the reason shows where the empty-store text would. */
    public final void showFailure(int message) {
        if (getView() != null) emptyText.setText(message);
        showProducts();
    }

    public final void showProducts() {
        if (getView() == null) return;
        loadingBar.setVisibility(View.GONE);
        emptyText.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    public class ProductsAdapter extends RecyclerView.Adapter<ProductHolder> {
        @Override
        public int getItemCount() {
            return products.size();
        }

        @Override
        public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_store_product, parent, false));
        }

        @Override
        public void onBindViewHolder(ProductHolder holder, int position) {
            Product product = products.get(position);
            holder.nameText.setText(product.getName() == null ? "" : product.getName());
            double price = product.getSpecialPrice() > 0 && product.getSpecialPrice() < product.getPrice()
                    ? product.getSpecialPrice() : product.getPrice();
            holder.priceText.setText(String.format("Rp %s", AppUtils.formatDouble(price)));
            if (product.getImage() != null && !product.getImage().isEmpty()) {
                ImageLoader.load(holder.image, product.getImage(), null);
            }
            holder.itemView.setOnClickListener(v -> {
                if (getActivity() == null) return;
                CheckoutNavigator.openProductDetail(getActivity(), String.valueOf(product.getId()), 1, "Seller Products");
            });
        }
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView nameText;
        public final TextView priceText;

        public ProductHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.store_product_image_iv);
            nameText = (TextView) itemView.findViewById(R.id.store_product_name_tv);
            priceText = (TextView) itemView.findViewById(R.id.store_product_price_tv);
        }
    }
}
