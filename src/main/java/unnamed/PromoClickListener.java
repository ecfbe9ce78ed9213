package unnamed;

import android.view.View;

/**
 * The "all promo" link of the hero banner slider: opens the all-promo banner through the page's
 * listener.
 */
public class PromoClickListener implements View.OnClickListener {

    public final CategoryAdapter.BannerSliderHolder holder;

    public PromoClickListener(CategoryAdapter.BannerSliderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.listener.onPromoClicked();
    }
}
