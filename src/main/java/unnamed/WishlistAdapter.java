/*
 * Fills list rows for wishlist products. Each row is recycled through a holder stored in the
 * view's tag. bind fills the image, title, price and seller, then attaches click listeners for the
 * title, delete and details views, each given the holder and that row's product. The price shown
 * is the special price when it is positive and the regular price otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.ProductModel;

import java.util.List;

public class WishlistAdapter extends BaseAdapter {
    public List<ProductModel> products;
    /**
     * Holds only the holder of the most recently bound row, since every getView overwrites it.
     */
    public WishlistViewHolder holder;
    public WishlistListener clickHandler;

    /**
     * The list is taken as a raw type; its elements must be ProductModel, or reading them as
     * ProductModel fails.
     */
    public WishlistAdapter(List products, WishlistListener clickHandler) {
        this.products = products;
        this.clickHandler = clickHandler;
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
        // The position doubles as the id, so ids do not stay with a product when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.layout_wishlist_row, null);
            holder = new WishlistViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (WishlistViewHolder) view.getTag();
        }
        holder.bind(products.get(position));
        return view;
    }

    public class WishlistViewHolder {
        public ImageView image;
        public TextView title;
        public TextView price;
        public TextView deleteButton;
        public TextView details;
        public TextView seller;
        /**
         * Gives the enclosing adapter to any code handed this holder, such as the click listeners.
         */
        public final WishlistAdapter adapter = WishlistAdapter.this;

        public WishlistViewHolder(View view) {
            image = view.findViewById(R.id.wishlist_row_image);
            title = view.findViewById(R.id.wishlist_row_title);
            price = view.findViewById(R.id.wishlist_row_price);
            deleteButton = view.findViewById(R.id.wishlist_row_delete);
            details = view.findViewById(R.id.wishlist_row_details);
            seller = view.findViewById(R.id.wishlist_row_seller);
        }

        public void bind(ProductModel product) {
            // Every bind loads the product's image, as rows are recycled.
            product.imageLoaded = true;
            ImageLoader.load(image, product.pImageSmall, null);
            title.setText(product.pTitle);
            // New listeners replace those of a recycled row on every bind, so each click acts on
            // the product now shown.
            title.setOnClickListener(new WishlistTitleClickListener(this, product));
            Double finalPrice = product.pPrice;
            // With a price of 150000 and a special price of 120000 the row shows 120000; a special
            // price of 0 keeps 150000.
            if (product.pSpecialPrice > 0) {
                finalPrice = product.pSpecialPrice;
            }
            price.setText(AppUtils2.builderOf("Rp.").append(AppUtils.formatDouble(finalPrice)).toString());

            deleteButton.setOnClickListener(new WishlistDeleteClickListener(this, product));

            // Both the store name and the location must be non-empty; if either is empty the row
            // shows the default instead.
            if (product.pNamaToko.length() > 0 && product.pSellerLocation.length() > 0) {
                // show store name and seller location
                seller.setText(product.pNamaToko + "\n" + product.pSellerLocation);
            } else {
                // fall back to the default store name
                seller.setText(seller.getContext().getString(R.string.alfamart));
            }

            details.setOnClickListener(new WishlistDetailsClickListener(this, product));
        }

    }

}
