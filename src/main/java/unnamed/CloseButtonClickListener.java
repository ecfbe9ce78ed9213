package unnamed;

import android.view.View;

import com.syrira.apps.ui.promos.PromoActivity;

/**
 * Routes a view click to the promo activity's close handler.
 */
public class CloseButtonClickListener implements View.OnClickListener {
    public final PromoActivity activity;

    public CloseButtonClickListener(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onClickCloseButton(view);
    }
}
