package unnamed;

public class BannerClickListener implements IndexCallback {
    public final CategoryAdapter.BannerSliderHolder holder;

    public BannerClickListener(CategoryAdapter.BannerSliderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onIndex(int pos) {
        // The slider shows the banner at pos: the impression is reported first, then queued for the
        // batched impression tracking of the same banner.
        holder.adapter.listener.onBannerImpression(holder.banners.get(pos), pos);
        ProductActions cache = CategoryAdapter.getCache(holder.adapter);
        new BannerLoadTask2(cache, holder.banners.get(pos), holder.viewType, holder.adapter.context).run();
    }
}
