package unnamed;

import com.syrira.apps.data.models.response.BannerModel;

public class BannerItemClickHandler implements IndexCallback, IntListener {

    public final CategoryAdapter.BannerSliderHolder holder;

    public BannerItemClickHandler(CategoryAdapter.BannerSliderHolder holder) {
        this.holder = holder;
    }

    /**
     * Reports the tapped banner to the adapter's listener. The index must be within banners or get
     * throws.
     */
    @Override
    public void onIndex(int index) {
        CategoryAdapter.BannerSliderHolder viewHolder = this.holder;
        BannerModel banner = viewHolder.banners.get(index);
        viewHolder.adapter.listener.onBannerClicked(banner);
    }

    /** A tap on the page at index of the slider's pager adapter. */
    @Override
    public void onValue(int index) {
        onIndex(index);
    }
}
