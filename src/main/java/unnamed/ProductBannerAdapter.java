/*
 * Shows product banners in a RecyclerView as plain product cards or flash-sale cards, chosen for
 * the whole list by flashSaleMode rather than per item. Binding stores the row position and list
 * size on each banner and fills the title, price, struck-through original price, discount badge
 * and image. Each card's click reports the stored banner and its index to the
 * ProductClickListener. Flash-sale cards also switch between expired, upcoming and current looks
 * based on the banner's timer components. For any state other than invalid or expired, they start
 * a countdown timer that ticks every second.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v5.local.ProductBanner;

import java.util.ArrayList;
import java.util.Locale;

public class ProductBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and is filled by callers; getItemCount treats a null list as zero rows.
     */
    public ArrayList<ProductBanner> banners = new ArrayList<>();
    /**
     * When true, every position gets view type 1 and is built as a flash-sale card; otherwise type
     * 0, a plain card.
     */
    public boolean flashSaleMode = false;
    public ProductClickListener<ProductBanner> clickListener;

    public ProductBannerAdapter(ProductClickListener<ProductBanner> clickListener) {
        banners.clear();
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {

        if (banners == null){
            return 0;
        }else {
            return banners.size();
        }
    }

    @Override
    public int getItemViewType(int position) {

        return flashSaleMode ? 1 : 0;

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawHolder, int position) {

        if (rawHolder instanceof  ProductViewHolder) {

            ProductViewHolder holder = (ProductViewHolder) rawHolder;

            final ProductBanner model = banners.get(position);

            final int size = getItemCount();

            // The index written here is what the click handler later reports, so it always matches
            // the position of the last binding.
            holder.currentBanner = model;
            holder.currentBanner.setIndex(position);
            holder.currentBanner.setSize(size);

            // "..." is written first so a recycled row never keeps the previous banner's title
            // when the name is null or empty.
            holder.titleText.setText("...");
            if (model.getName() != null && model.getName().length() > 0){
                holder.titleText.setText(model.getName());
            }

            holder.priceText.setText(String.format("Rp. %s", AppUtils.formatDouble(model.getPrice().doubleValue())));

            holder.basePriceText.setVisibility(View.INVISIBLE);
            // The original price is shown struck through only when both prices are positive and
            // the original is higher: original 100000 with price 80000 shows "Rp. 100000" struck
            // above "Rp. 80000". With an original of 100000 and a price of 0, the main price shows
            // the original instead and nothing is struck.
            if (model.getOriginalPrice() > 0 && model.getPrice() > 0 && model.getOriginalPrice() > model.getPrice()) {

                holder.basePriceText.setVisibility(View.VISIBLE);
                holder.basePriceText.setText(String.format("Rp. %s", AppUtils.formatDouble(model.getOriginalPrice().doubleValue())));
                // The strike flag is OR-ed into the existing paint flags so other text flags are
                // kept.
                holder.basePriceText.setPaintFlags(holder.basePriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            } else if (model.getOriginalPrice() > 0 && model.getPrice() < 1){

                holder.priceText.setText(String.format("Rp. %s", AppUtils.formatDouble(model.getOriginalPrice().doubleValue())));

            }

            // The badge is hidden by default and shown only when the discount flag is set; a
            // percent of 20 formats as "20%".
            holder.discountWrapper.setVisibility(View.INVISIBLE);
            if (model.getDiscountFlag()) {
                holder.discountWrapper.setVisibility(View.VISIBLE);
                holder.discountText.setText(String.format(Locale.getDefault(), "%d%%", model.getDiscountPercent()));
            }

            // An empty or null image path skips loading and clears the image, so a recycled row
            // does not keep the previous image.
            if (model.getImage() != null && model.getImage().length() > 0) {

                // ProductImageCallback receives the holder, so the load result is applied to this
                // row's views.
                ImageLoader.load(holder.imageView, model.getImage(), new ProductImageCallback(holder));
            } else {
                holder.imageView.setImageDrawable(null);
            }

        } else if (rawHolder instanceof  FlashSaleViewHolder) {

            // Filled like a plain card, but the grey twins of the title and price get the same
            // text, so bindFlashSaleState can switch between coloured and grey without rebinding.
            FlashSaleViewHolder holder = (FlashSaleViewHolder) rawHolder;

            final ProductBanner model = banners.get(position);
            final int size = getItemCount();

            holder.currentBanner = model;
            holder.currentBanner.setIndex(position);
            holder.currentBanner.setSize(size);


            holder.titleText.setText("...");
            holder.titleGrayText.setText("...");
            if (model.getName() != null && model.getName().length() > 0){

                holder.titleText.setText(model.getName());
                holder.titleGrayText.setText(model.getName());

            }

            holder.priceText.setText(String.format("Rp. %s", AppUtils.formatDouble(model.getPrice().doubleValue())));
            holder.priceGrayText.setText(String.format("Rp. %s", AppUtils.formatDouble(model.getPrice().doubleValue())));

            holder.basePriceText.setVisibility(View.INVISIBLE);
            if (model.getOriginalPrice() > 0 && model.getPrice() > 0 && model.getOriginalPrice() > model.getPrice()) {

                holder.basePriceText.setVisibility(View.VISIBLE);
                holder.basePriceText.setText(String.format("Rp. %s", AppUtils.formatDouble(model.getOriginalPrice().doubleValue())));
                holder.basePriceText.setPaintFlags(holder.basePriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            } else if (model.getOriginalPrice() > 0 && model.getPrice() < 1){

                holder.priceText.setText(String.format("Rp. %s", AppUtils.formatDouble(model.getOriginalPrice().doubleValue())));
                holder.priceGrayText.setText(String.format("Rp. %s", AppUtils.formatDouble(model.getOriginalPrice().doubleValue())));

            }

            holder.discountWrapper.setVisibility(View.INVISIBLE);
            // Unlike the plain card, the badge also needs the struck original price to be visible,
            // so a flash sale with no higher original price shows no percentage.
            if (model.getDiscountFlag() && holder.basePriceText.getVisibility() == View.VISIBLE) {
                holder.discountWrapper.setVisibility(View.VISIBLE);
                holder.discountText.setText(String.format(Locale.getDefault(), "%d%%", model.getDiscountPercent()));
            }

            if (model.getImage() != null && model.getImage().length() > 0) {

                ImageLoader.load(holder.imageView, model.getImage(), new ImageLoadCallback(holder));
            } else {
                holder.imageView.setImageDrawable(null);
            }

            // Runs after the texts are set, because it only toggles which coloured or grey views
            // are visible and fills the timer fields.
            holder.bindFlashSaleState();

            Pair<String, String[]> results = holder.currentBanner.getTimerComponents();

            // Invalid and expired sales get no timer. Any other state starts a timer toward the
            // banner's flash-sale end time with a 1000 ms interval, and each binding of such a row
            // starts a new one.
            if (!results.first.equalsIgnoreCase("invalid") &&
                    !results.first.equalsIgnoreCase("expired"))
                new FlashSaleCountDownTimer(holder, holder.currentBanner.getFlashSaleEnd(), 1000L).start();

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 1 comes from flashSaleMode in getItemViewType; every other type inflates the plain
        // product layout.
        if (viewType == 1) {
            return new FlashSaleViewHolder(AppUtils2.inflate(parent, R.layout.neo_sub_flash_product, null, false));
        } else {
            return new ProductViewHolder(AppUtils2.inflate(parent, R.layout.neo_sub_product, null, false));
        }
    }

    /**
     * Holds one plain product card; currentBanner is set on each binding and read when the card is
     * clicked.
     */
    public class ProductViewHolder extends  RecyclerView.ViewHolder {

        public ProductBanner currentBanner = null;
        public Handler handler = new Handler();

        public AppCompatImageView imageView;
        public TextView titleText, basePriceText, priceText, discountText;
        public FrameLayout discountWrapper;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image_iv);
            titleText = itemView.findViewById(R.id.title_tv);
            basePriceText = itemView.findViewById(R.id.base_price_tv);
            priceText = itemView.findViewById(R.id.price_tv);
            discountText = itemView.findViewById(R.id.discount_tv);
            discountWrapper = itemView.findViewById(R.id.discount_wp);
            itemView.findViewById(R.id.landing_vw).setOnClickListener(v -> {

                // A click before any banner is bound, or with no listener, is ignored.
                if (clickListener == null || currentBanner == null) return;

                clickListener.onClickItem(currentBanner.getIndex(), currentBanner);

            });

        }
    }

    /**
     * Holds one flash-sale card, which has coloured and grey versions of the title, price and
     * discount background plus separate backgrounds and labels for the current, upcoming and
     * expired states.
     */
    public class FlashSaleViewHolder extends  RecyclerView.ViewHolder {

        public ProductBanner currentBanner = null;
        public Handler handler = new Handler();

        public View landingView, currentBgView, upcomingBgView, expiredBgView, maskView;
        public AppCompatImageView imageView, discountBgView, discountBgGrayView;
        public TextView titleText, titleGrayText, basePriceText, priceText, priceGrayText, discountText, currentLabel, upcomingLabel, expiredLabel, hourText, minuteText, secondText;
        public FrameLayout discountWrapper;
        public LinearLayout timerWrapper;

        public FlashSaleViewHolder(@NonNull View itemView) {
            super(itemView);

            maskView = itemView.findViewById(R.id.mask_gray);
            landingView = itemView.findViewById(R.id.landing_vw);
            imageView = itemView.findViewById(R.id.image_iv);
            discountBgView = itemView.findViewById(R.id.discount_bg);
            discountBgGrayView = itemView.findViewById(R.id.discount_bg_gray);
            titleText = itemView.findViewById(R.id.title_tv);
            titleGrayText = itemView.findViewById(R.id.title_tv_gray);
            basePriceText = itemView.findViewById(R.id.base_price_tv);
            priceText = itemView.findViewById(R.id.price_tv);
            priceGrayText = itemView.findViewById(R.id.price_tv_gray);
            discountText = itemView.findViewById(R.id.discount_tv);
            discountWrapper = itemView.findViewById(R.id.discount_wp);
            currentBgView = itemView.findViewById(R.id.current_bg);
            upcomingBgView = itemView.findViewById(R.id.upcoming_bg);
            expiredBgView = itemView.findViewById(R.id.expired_bg);
            currentLabel = itemView.findViewById(R.id.current_lbl);
            upcomingLabel = itemView.findViewById(R.id.upcoming_lbl);
            expiredLabel = itemView.findViewById(R.id.expired_lbl);
            timerWrapper = itemView.findViewById(R.id.timer_wp);
            hourText = itemView.findViewById(R.id.time_hour_tv);
            minuteText = itemView.findViewById(R.id.time_minute_tv);
            secondText = itemView.findViewById(R.id.time_second_tv);

            landingView.setOnClickListener(v -> {

                if (clickListener == null || currentBanner == null) return;

                clickListener.onClickItem(currentBanner.getIndex(), currentBanner);

            });

        }

        /**
         * Resets the card to the expired look first: grey texts and discount background, mask
         * shown, timer hidden and cleared. It keeps that look when the banner or its start or end
         * time is missing, when the start is after the end, or when the timer state is invalid or
         * expired. Only a live state switches to the coloured look with the timer.
         */
        public final void bindFlashSaleState() {

            currentBgView.setVisibility(View.GONE);
            upcomingBgView.setVisibility(View.GONE);
            expiredBgView.setVisibility(View.VISIBLE);
            currentLabel.setVisibility(View.GONE);
            upcomingLabel.setVisibility(View.GONE);
            expiredLabel.setVisibility(View.VISIBLE);
            discountBgView.setVisibility(View.GONE);
            discountBgGrayView.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.GONE);
            priceGrayText.setVisibility(View.VISIBLE);
            timerWrapper.setVisibility(View.GONE);
            hourText.setText("");
            minuteText.setText("");
            secondText.setText("");
            maskView.setVisibility(View.VISIBLE);
            if (imageView != null) imageView.clearColorFilter();   // an ended sale's grey, from the row's last product

            if (currentBanner == null) return;

            if (currentBanner.getFlashSaleStart() == null) {
                return;
            }

            if (currentBanner.getFlashSaleEnd() == null) {
                return;
            }

            // A start time later than the end time is treated as unusable and keeps the expired
            // look without the grey image filter.
            if (currentBanner.getFlashSaleStart() > currentBanner.getFlashSaleEnd()) {
                return;
            }

            Pair<String,String[]> results = currentBanner.getTimerComponents();

            if (results.first.equalsIgnoreCase("invalid")) {
                return;
            }

            if (results.first.equalsIgnoreCase("expired")) {

                if (imageView != null) {

                    // Saturation 0 turns the image greyscale; this filter is set only for the
                    // expired state and cleared at the top on every later call.
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);

                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    imageView.setColorFilter(filter);

                }
                return;
            }

            // From here the sale is live, so the timer replaces the expired background, label and
            // mask.
            timerWrapper.setVisibility(View.VISIBLE);
            expiredBgView.setVisibility(View.GONE);
            expiredLabel.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);

            // The second element holds hour, minute and second strings at indexes 0, 1 and 2.
            hourText.setText(results.second[0]);
            minuteText.setText(results.second[1]);
            secondText.setText(results.second[2]);

            discountBgView.setVisibility(View.VISIBLE);
            discountBgGrayView.setVisibility(View.GONE);
            priceText.setVisibility(View.VISIBLE);
            priceGrayText.setVisibility(View.GONE);

            // "upcoming" gets the upcoming background and label; any other state that reaches here
            // gets the current look.
            if (results.first.equalsIgnoreCase("upcoming")) {

                currentBgView.setVisibility(View.GONE);
                currentLabel.setVisibility(View.GONE);
                upcomingBgView.setVisibility(View.VISIBLE);
                upcomingLabel.setVisibility(View.VISIBLE);

            } else {

                currentBgView.setVisibility(View.VISIBLE);
                currentLabel.setVisibility(View.VISIBLE);

                upcomingBgView.setVisibility(View.GONE);
                upcomingLabel.setVisibility(View.GONE);

            }

        }

    }
}
