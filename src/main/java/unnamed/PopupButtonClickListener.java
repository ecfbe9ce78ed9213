package unnamed;

import android.view.View;

import com.syrira.apps.data.models.search.Popup;
import com.syrira.apps.ui.activities.SearchActivity;

/** A promo popup button of the search screen: opens the popup's content. */
public class PopupButtonClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final Popup popup;

    public PopupButtonClickListener(SearchActivity activity, Popup popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        try {
            PopupDialogFragment.newInstance(popup.getContent()).show(activity.getSupportFragmentManager(), "PopupPromoDialog");
        } catch (IllegalStateException e) {
            // The screen has saved its state: the dialog is not shown.
            e.printStackTrace();
        }
    }
}
