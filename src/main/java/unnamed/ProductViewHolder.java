/*
 * Shows one search Product in a RecyclerView cell. The constructor looks up the cell's views and
 * keeps the owning ProductAdapter. bind fills the image, labels, name and prices and installs a
 * click handler. The image loads through Glide with a placeholder and a crossfade into a
 * ProductImageTarget, and clicks report the adapter position to the adapter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.models.search.Product;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ProductViewHolder extends RecyclerView.ViewHolder {
	public FrameLayout discountTextWrapper;

	public FrameLayout newLabelWrapper;

	public AppCompatImageView imageView;

	public TextView nameText;

	public TextView oldPriceText;

	public TextView priceText;

	public TextView discountText;

	public View landingView;

	public ProductAdapter listener;

	/**
	 * Prices are shown as "Rp. " followed by the passed formatter's output, and the discount
	 * badge, new label, strike-through and old-price visibility are all set from the product's
	 * flags on every bind.
	 */
	@SuppressLint("SetTextI18n")
	public void bind(Product product, DecimalFormat decimalFormat, final ProductItemCallback callback) {

		AppCompatImageView targetView = this.imageView;
		String image = product.getImage();
		// Nothing is loaded for a missing or empty image URL, and the view keeps what it showed
		// before, which matters because RecyclerView reuses holders.
		if (targetView != null && image != null && image.length() >= 1) {
			RequestOptions options = new RequestOptions().skipMemoryCache(false).placeholder(R.drawable.img_placeholder_mobile).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
			RequestBuilder<Drawable> request = Glide.with(Syrira.getInstance().getApplicationContext()).load(ImageLoader.model(image));
			request.transition(DrawableTransitionOptions.withCrossFade());
			// A thumbnail at a tenth of the full size is requested so something appears before the
			// full image arrives.
			request.thumbnail(0.1F);
			request.apply(options).into(new ProductImageTarget(targetView, image));
		}
		// The discount badge collapses with GONE, while the new label uses INVISIBLE and keeps its
		// space.
		discountTextWrapper.setVisibility(product.getDiscountPercentFlag() ? View.VISIBLE : View.GONE);
		newLabelWrapper.setVisibility(product.getIsNew() ? View.VISIBLE : View.INVISIBLE);
		// Formatted with the default locale and no fraction digits: 20.4 gives "-20 %".
		discountText.setText(String.format(Locale.getDefault(), "-%.0f %%", product.getDiscountPercent()));

		String productName = product.getName();
		// Names longer than 45 characters are cut to their first 45 plus "...", so a 50-character
		// name shows as 48 characters; a null name is not handled here.
		if (productName.length() > 45) {
			productName = productName.substring(0, 45) + "...";
		}

		nameText.setText(productName);
		oldPriceText.setText("Rp. " + decimalFormat.format(product.getPrice()));

		// The flag is set or cleared on every bind because the view may be reused for another
		// product.
		if (product.getStrikeThrough()) {
			oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		} else {
			oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
		}

		oldPriceText.setVisibility(product.getShowPrice() ? View.VISIBLE : View.INVISIBLE);

		priceText.setText("Rp. " + decimalFormat.format(product.getSpecialPrice()));

		// hide old price if price and special price are the same
		if (product.getPrice() == product.getSpecialPrice()) {
			oldPriceText.setVisibility(View.GONE);
		}

		// Position is read at click time, not at bind. callback must be a ProductAdapter or the
		// cast throws.
		landingView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// in adapter mode 0 the position is used as is, otherwise it is shifted back by one
				if (listener.mode == 0) {
					((ProductAdapter) callback).onItemClick(getAdapterPosition());
				} else {
					((ProductAdapter) callback).onItemClick(getAdapterPosition() - 1);
				}
			}
		});
	}

	/**
	 * Finds the cell's views and stores the adapter whose mode the click handler reads.
	 */
	public ProductViewHolder(ProductAdapter adapter, View itemView) {
		super(itemView);

		FrameLayout root = itemView.findViewById(R.id.root);

		discountTextWrapper = itemView.findViewById(R.id.discount_text_wrapper);
		newLabelWrapper = itemView.findViewById(R.id.new_label_wrapper);
		TextView saleTimerLabel = itemView.findViewById(R.id.sale_timer_label);
		TextView saleTimerText = itemView.findViewById(R.id.sale_timer_text);
		nameText = itemView.findViewById(R.id.name_text);

		oldPriceText = itemView.findViewById(R.id.old_price_text);
		priceText = itemView.findViewById(R.id.price_text);
		discountText = itemView.findViewById(R.id.discount_text);
		imageView = itemView.findViewById(R.id.image_holder);
		landingView = itemView.findViewById(R.id.landing);

		listener = adapter;

		// Neither formatter prints fraction digits, and both use '.' for grouping and ',' for
		// decimals. Example: 15000 gives "Rp. 15.000" with priceFormat, and 20 gives "-20%" with
		// discountFormat.
		DecimalFormat discountFormat = new DecimalFormat();
		DecimalFormat priceFormat = new DecimalFormat();

		priceFormat.setMaximumFractionDigits(0);
		discountFormat.setMaximumFractionDigits(0);

		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		symbols.setDecimalSeparator(',');
		symbols.setGroupingSeparator('.');
		priceFormat.setDecimalFormatSymbols(symbols);
		priceFormat.setPositivePrefix("Rp. ");
		priceFormat.setNegativePrefix("Rp. -");
		discountFormat.setDecimalFormatSymbols(symbols);
		discountFormat.setPositivePrefix("-");
		discountFormat.setNegativePrefix("-");
		discountFormat.setPositiveSuffix("%");
		discountFormat.setNegativeSuffix("%");

		// Every new holder starts with the old price struck through; bind then sets or clears the
		// flag per product.
		oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

	}

	/**
	 * Has no members; bind casts the callback it receives to ProductAdapter before use.
	 */
	public interface ProductItemCallback {

	}
}
