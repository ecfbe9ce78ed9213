/*
 * Click listener that forwards every click, with the clicked view, to onClickCancelButton of the
 * PromoActivity given at construction.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.ui.promos.PromoActivity;

public class CancelClickListener implements View.OnClickListener {
    public final PromoActivity activity;

    public CancelClickListener(PromoActivity promoActivity) {
        this.activity = promoActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onClickCancelButton(view);
    }
}
