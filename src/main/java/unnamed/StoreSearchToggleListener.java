package unnamed;

import android.view.View;

import com.syrira.apps.R;

/**
 * Toggle icon of the store search: switches between the search form and the result list.
 */
public class StoreSearchToggleListener implements View.OnClickListener {

    public final StoreSearchDialog dialog;

    public StoreSearchToggleListener(StoreSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.searchPanel.getVisibility() == View.VISIBLE) {
            AppUtils.collapseView(dialog.searchPanel);
            AppUtils.expandView(dialog.resultPanel);
            dialog.toggleIcon.setImageResource(R.drawable.ic_arrows_down);
        } else {
            AppUtils.expandView(dialog.searchPanel);
            AppUtils.collapseView(dialog.resultPanel);
            dialog.toggleIcon.setImageResource(R.drawable.ic_arrow_up);
        }
    }
}
