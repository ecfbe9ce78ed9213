/*
 * A RecyclerView adapter that shows a list of Banner objects in one of three holder kinds, picked
 * by the public layoutType field rather than by a per-item view type. Each holder's constructor
 * wires a click handler, and that handler passes the bound banner and its stored index to
 * listener. Binding writes the position and list size into the Banner itself. It then loads the
 * banner's image through ImageLoader, or clears the image view when there is no image URL.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v5.local.Banner;

import java.util.ArrayList;

/**
 * Shows Banner items and reports clicks to the listener along with the banner's index.
 * Holder type and layout come from layoutType, not the viewType argument, so every item in one
 * adapter shares a single layout.
 */
public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and mutable: callers add Banner objects here directly. After changing it they need
     * the usual RecyclerView notify calls, because nothing in this adapter issues them.
     */
    public ArrayList<Banner> items = new ArrayList<>();
    /**
     * May be null; every holder's click handler checks it before calling.
     */
    public ProductClickListener<Banner> listener;
    public int layoutType = 0;

    public BannerAdapter(ProductClickListener<Banner> listener) {
        items.clear();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Guards against a caller setting items to null; RecyclerView then sees an empty list and
        // never asks to bind.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerHolder = (BannerViewHolder) holder;
            Banner data = items.get(position);
            int size = getItemCount();
            bannerHolder.banner = data;
            // The Banner model itself is changed here. Its index becomes the current adapter
            // position and its size the item count, and the click handlers later report that index
            // through getIndex().
            bannerHolder.banner.setIndex(position);
            bannerHolder.banner.setSize(size);

            // A null or empty image URL clears the drawable, so a recycled holder does not keep
            // showing the previous banner's picture.
            if (data.getImage() != null && data.getImage().length() > 0) {
                // BannerImageCallback switches between the image and the error view when loading
                // succeeds or fails.
                ImageLoader.load(bannerHolder.image, data.getImage(), new BannerImageCallback(bannerHolder, data));
            } else {
                bannerHolder.image.setImageDrawable(null);
            }
        } else if (holder instanceof SubBrandViewHolder) {
            SubBrandViewHolder data = (SubBrandViewHolder) holder;
            Banner banner = items.get(position);
            int size = getItemCount();
            data.banner = banner;
            data.banner.setIndex(position);
            data.banner.setSize(size);

            if (banner.getImage() != null && banner.getImage().length() > 0) {
                // No callback here, because this holder has no error view to toggle.
                ImageLoader.load(data.image, banner.getImage(), null);
            } else {
                data.image.setImageDrawable(null);
            }
        } else if (holder instanceof SubCategoryViewHolder) {
            SubCategoryViewHolder subHolder = (SubCategoryViewHolder) holder;
            Banner banner = items.get(position);
            int size = getItemCount();
            subHolder.banner = banner;
            subHolder.banner.setIndex(position);
            subHolder.banner.setSize(size);

            // The placeholder is set first, so a recycled holder never keeps the previous name
            // when this banner's name is null or empty.
            subHolder.label.setText("...");
            if (banner.getName() != null && banner.getName().length() > 0) {
                subHolder.label.setText(banner.getName());
            }
            if (banner.getImage() != null && banner.getImage().length() > 0) {
                ImageLoader.load(subHolder.image,
                        banner.getImage(),
                        new SubCategoryImageCallback(subHolder));
            } else {
                subHolder.image.setImageDrawable(null);
            }
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1 and 2 pick alternative banner layouts, 3 the sub-brand layout, 4 the labelled
        // sub-category layout, and any other value the default banner layout. Set layoutType before holders are created, because existing
        // holders keep their layout.
        if (layoutType == 1) {
            return new BannerViewHolder(AppUtils2.inflate(parent, R.layout.neo_category_banner_item, null, false));
        } else if (layoutType == 2) {
            return new BannerViewHolder(AppUtils2.inflate(parent, R.layout.neo_selected_catalogue_item, null, false));
        }
        else if(layoutType == 3){
            return new SubBrandViewHolder(AppUtils2.inflate(parent, R.layout.neo_sub_brand_item, null, false));
        } else if (layoutType == 4) {
            return new SubCategoryViewHolder(AppUtils2.inflate(parent, R.layout.neo_sub_category_item, null, false));
        } else {
            return new BannerViewHolder(AppUtils2.inflate(parent, R.layout.neo_banner_item, null, false));
        }
    }


    /**
     * An inner (non-static) class, so its click handler reads the adapter's current listener at
     * click time. The no-argument Handler binds to the looper of the thread that creates the
     * holder, which RecyclerView does on the main thread. BannerImageCallback posts its failure
     * updates through it.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView image;
        public AppCompatImageView errorImage;
        public Banner banner = null;
        public Handler handler = new Handler();

        public BannerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_iv);
            errorImage = itemView.findViewById(R.id.error_iv);

            // Reads banner when clicked, so it reports the banner and index from the most recent
            // bind.
            image.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClickItem(banner.getIndex(), banner);
                }
            });
        }
    }

    public class SubBrandViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView image;
        public Banner banner = null;

        public SubBrandViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_iv);
            View button = itemView.findViewById(R.id.landing_vw);
            // The click target is the landing_vw view, not the image.
            button.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClickItem(banner.getIndex(), banner);
                }
            });
        }
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public Banner banner;
        public AppCompatImageView image;
        public TextView label;

        public SubCategoryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_iv);
            label = itemView.findViewById(R.id.label_tv);
            itemView.findViewById(R.id.landing_vw)
                    .setOnClickListener(view -> {
                        // Also ignores clicks that arrive before any banner has been bound.
                        if (listener != null && banner != null) {
                            listener.onClickItem(banner.getIndex(), banner);
                        }
                    });
        }
    }
}
