package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.v5.local.Banner;

import java.util.ArrayList;

/**
 * Shows Banner items as neo_sub_category_item rows and reports clicks to the listener along with
 * the banner's index.
 */
public class BannerAdapter extends RecyclerView.e<RecyclerView.a0> {

    public ProductClickListener<Banner> listener;
    public ArrayList<Banner> items;

    public BannerAdapter(ProductClickListener<Banner> listener) {
        items = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.a0 viewHolder, int position) {
        // Holders of any other type are left unbound.
        if (viewHolder instanceof BannerViewHolder) {
            BannerViewHolder holder = (BannerViewHolder) viewHolder;
            Banner banner = items.get(position);
            int size = getItemCount();
            holder.banner = banner;
            // Index and size are written onto the Banner itself, so the click handler reports the
            // position from the last bind.
            holder.banner.setIndex(position);
            holder.banner.setSize(size);

            // A placeholder is set first so a recycled row never keeps the previous banner's name
            // when this banner has none.
            holder.label.setText("...");
            if (banner.getName() != null && banner.getName().length() > 0) {
                holder.label.setText(banner.getName());
            }
            // A null or empty image URL starts no load.
            if (banner.getImage() != null && banner.getImage().length() > 0) {
                ImageLoader.load(holder.image,
                        banner.getImage(),
                        new SubCategoryImageCallback(holder));
            }
        }
    }

    @Override
    public RecyclerView.a0 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(AppUtils2.inflate(parent, R.layout.neo_sub_category_item, null, false));
    }

    public class BannerViewHolder extends RecyclerView.a0 {
        public Banner banner;
        public AppCompatImageView image;
        public TextView label;

        public BannerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_iv);
            label = itemView.findViewById(R.id.label_tv);
            itemView.findViewById(R.id.landing_vw)
                    .setOnClickListener(view -> {
                        // Clicks that come before the first bind have no banner and are ignored.
                        if (listener != null && banner != null) {
                            listener.onClickItem(banner.getIndex(), banner);
                        }
                    });
        }
    }
}
