/*
 * Handles a close-button click for either a promo activity or a notification email dialog. Each
 * constructor sets exactly one of the two targets and leaves the other null.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.ui.promos.PromoActivity;

public class CloseButtonClickListener implements View.OnClickListener {
    public final PromoActivity activity;
    /** Set instead of activity when the close button belongs to a dialog, which it dismisses. */
    public final NotificationEmailDialog dialog;

    public CloseButtonClickListener(PromoActivity promoActivity) {
        this.activity = promoActivity;
        this.dialog = null;
    }

    public CloseButtonClickListener(NotificationEmailDialog dialog) {
        this.activity = null;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is checked first. Otherwise the click and its view are passed to the
        // activity.
        if (this.dialog != null) {
            this.dialog.dismiss();
            return;
        }
        this.activity.onClickCloseButton(view);
    }
}
