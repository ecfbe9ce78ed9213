/*
 * Tells the promo screen which promotion row was tapped by passing on its current adapter
 * position.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.data.models.v5.local.PromotionPackage;
import com.syrira.apps.ui.promos.PromoActivity;

public class PromotionClickListener implements View.OnClickListener {

    public final PromoClickHandler handler;
    public final PromoAdapter.PromoViewHolder holder;
    public final PromotionPackage promotion;

    public PromotionClickListener(PromoAdapter.PromoViewHolder holder, PromoClickHandler handler, PromotionPackage promotion) {
        this.holder = holder;
        this.handler = handler;
        this.promotion = promotion;
    }

    @Override
    public void onClick(View view) {
        // A null handler makes the click do nothing.
        if (this.handler == null) {
            return;
        }
        // The position is read when the row is clicked, so it matches the list at that moment. The
        // handler must be a PromoActivity, or the cast throws ClassCastException.
        int adapterPosition = this.holder.getAdapterPosition();
        ((PromoActivity) this.handler).onPromotionClick(adapterPosition);
    }
}
