package unnamed;

import android.os.CountDownTimer;

import com.syrira.apps.data.models.v5.local.ProductBanner;

/**
 * Live countdown of one flash sale row of ProductBannerAdapter, running until the sale ends: every
 * tick redraws the row's state and its hour, minute and second fields (an upcoming sale turns into
 * a running one on the way), and the end draws the expired look. A timer stops by itself once its
 * row has been bound to another banner.
 */
public class FlashSaleCountDownTimer extends CountDownTimer {

    public final ProductBannerAdapter.FlashSaleViewHolder holder;
    public final ProductBanner banner;

    public FlashSaleCountDownTimer(ProductBannerAdapter.FlashSaleViewHolder holder, Long saleEnd, long interval) {
        super(Math.max(0L, (saleEnd == null ? 0L : saleEnd) - System.currentTimeMillis()), interval);
        this.holder = holder;
        this.banner = holder.currentBanner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (holder.currentBanner != banner) {
            cancel();
            return;
        }
        holder.bindFlashSaleState();
    }

    @Override
    public void onFinish() {
        if (holder.currentBanner != banner) return;
        holder.bindFlashSaleState();
    }
}
