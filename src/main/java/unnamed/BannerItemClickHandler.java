package unnamed;

import com.syrira.apps.data.models.response.BannerModel;

public class BannerItemClickHandler implements IndexCallback {

    public final BannerAdapter2.BannerViewHolder holder;

    public BannerItemClickHandler(BannerAdapter2.BannerViewHolder holder) {
        this.holder = holder;
    }

    /**
     * The adapter's clickListener must be a BannerClickRelay. The index must be within banners or
     * get throws.
     */
    @Override
    public void onIndex(int index) {
        BannerAdapter2.BannerViewHolder viewHolder = this.holder;
        BannerClickListener clickListener = viewHolder.adapter.clickListener;
        BannerModel banner = viewHolder.banners.get(index);
        ((BannerClickRelay) clickListener).owner.adapter.listener.onBannerClicked(banner, index);
    }
}
