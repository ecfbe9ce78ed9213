package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrira.apps.R;
import com.syrira.apps.data.models.response.BannerModel;
import com.syrira.apps.data.models.v2.CategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The sub-promo tiles of a home row (category type 12): the row's west banners, then its east
 * banners, one image tile each. Each bound tile is counted once as a banner impression of the page;
 * a tap goes to the row's listener.
 */
public class CatalogueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told which tile was tapped. */
    public interface ItemListener {
        void onItemClick(BannerModel banner, int position);
    }

    public final ProductActions tracker;
    public final List<BannerModel> banners = new ArrayList<>();
    public final ListenerWrapper callback;

    public CatalogueAdapter(ProductActions tracker, CategoryModel model, ListenerWrapper callback) {
        this.tracker = tracker;
        this.callback = callback;
        banners.addAll(model.getButtonBannerWest());
        banners.addAll(model.getButtonBannerEast());
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_catalogue_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TileHolder tile = (TileHolder) holder;
        BannerModel banner = banners.get(position);
        tile.image.setImageResource(R.drawable.img_placeholder_mobile);
        if (banner.src != null && banner.src.length() > 0) {
            ImageLoader.load(tile.image, banner.src, null);
        }
        tile.image.setOnClickListener(v -> {
            if (callback != null && callback.listener != null) {
                callback.listener.onItemClick(banner, position);
            }
        });
        if (tracker != null) {
            new BannerLoadTask2(tracker, banner, position, tile.itemView.getContext()).run();
        }
    }

    public static class TileHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public TileHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.catalogue_image_iv);
        }
    }
}
