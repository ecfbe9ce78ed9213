package unnamed;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v2.ButtonData;
import com.syrira.apps.data.models.v2.CategoryModel;
import com.syrira.apps.data.models.v2.ProductModel;

import java.util.Locale;

/**
 * The list inside one home row (CategoryAdapter): the row's buttons for the button rows (types 10
 * and 11), otherwise the row's products. A tap on a product reports its position through
 * clickListener; a tap on a button gives its catalog id and title to the navigator.
 */
public class ProductAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_BUTTON = 1;

    /** Reports a tap on the item at position. */
    public interface ItemClickListener {
        void onItemClicked(int position);
    }

    public final CategoryModel category;
    public ItemClickListener clickListener;
    /** Set only for rows built with a CartActionListener; it receives the button taps. */
    public CartActionListener navigator;

    public ProductAdapter3(CategoryModel category, CategoryItemListener listener) {
        this.category = category;
        this.clickListener = listener::onItemClick;
    }

    public ProductAdapter3(CategoryModel category, CartActionListener listener) {
        this.category = category;
        this.navigator = listener;
        this.clickListener = listener::onQuantityChanged;
    }

    public ProductAdapter3(CategoryModel category, FlashProductListener listener) {
        this.category = category;
        this.clickListener = listener::onProductClick;
    }

    /** Button rows show the row's buttons; every other row its products. */
    public boolean showsButtons() {
        return (category.getCategoryType() == 10 || category.getCategoryType() == 11) && category.hasButtons();
    }

    @Override
    public int getItemCount() {
        if (showsButtons()) return category.getButtons().size();
        return category.getProducts() == null ? 0 : category.getProducts().size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsButtons() ? TYPE_BUTTON : TYPE_PRODUCT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_BUTTON) {
            return new ItemHolder(inflater.inflate(R.layout.layout_recycler_home_button_item, parent, false));
        }
        return new ProductViewHolder(inflater.inflate(R.layout.layout_recycler_home_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            ButtonData data = category.getButtons().get(position);
            itemHolder.title.setText(data.title == null ? "" : data.title);
            itemHolder.itemView.setOnClickListener(new ButtonClickListener(itemHolder, data));
        } else if (holder instanceof ProductViewHolder) {
            ProductViewHolder productHolder = (ProductViewHolder) holder;
            ProductModel product = category.getProducts().get(position);

            productHolder.name.setText(product.pTitle == null ? "" : product.pTitle);
            productHolder.price.setText(String.format("Rp %s", AppUtils.formatDouble(product.getPrice())));
            // The regular price is shown struck through only when the special price applies.
            if (product.getShowFalsePrice()) {
                productHolder.falsePrice.setVisibility(View.VISIBLE);
                productHolder.falsePrice.setText(String.format("Rp %s", AppUtils.formatDouble(product.pPrice)));
                productHolder.falsePrice.setPaintFlags(productHolder.falsePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                productHolder.falsePrice.setVisibility(View.INVISIBLE);
            }
            if (product.pDiscount > 0) {
                productHolder.discount.setVisibility(View.VISIBLE);
                productHolder.discount.setText(String.format(Locale.getDefault(), "-%.0f %%", product.pDiscount));
            } else {
                productHolder.discount.setVisibility(View.GONE);
            }
            productHolder.image.setImageResource(R.drawable.img_placeholder_mobile);
            if (product.pImageSmall != null && product.pImageSmall.length() > 0) {
                ImageLoader.load(productHolder.image, product.pImageSmall, (ImageLoadListener) null);
            }
            productHolder.itemView.setOnClickListener(new ItemClickListener2(productHolder, position));
        }
    }

    /** One category button of a button row. */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public final ProductAdapter3 adapter = ProductAdapter3.this;
        public TextView title;

        public ItemHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.button_title_tv);
        }
    }

    /** One product card. */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public final ProductAdapter3 adapter = ProductAdapter3.this;
        public ImageView image;
        public TextView name;
        public TextView price;
        public TextView falsePrice;
        public TextView discount;

        public ProductViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.product_image_iv);
            name = (TextView) itemView.findViewById(R.id.product_name_tv);
            price = (TextView) itemView.findViewById(R.id.product_price_tv);
            falsePrice = (TextView) itemView.findViewById(R.id.product_false_price_tv);
            discount = (TextView) itemView.findViewById(R.id.product_discount_tv);
        }
    }
}
