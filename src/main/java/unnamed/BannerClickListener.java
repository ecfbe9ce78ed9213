package unnamed;

public class BannerClickListener implements IndexCallback {
    public final ProductActions.BannerSliderHolder holder;

    public BannerClickListener(ProductActions.BannerSliderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onIndex(int pos) {
        // The click is reported first. The preload then runs for the same banner at pos.
        holder.adapter.listener.onBannerClick(holder.banners.get(pos), pos);
        BannerCache cache = ProductActions.getCache(holder.adapter);
        cache.new PreloadTask(holder.banners.get(pos), holder.viewType, holder.adapter.context).run();
    }
}
