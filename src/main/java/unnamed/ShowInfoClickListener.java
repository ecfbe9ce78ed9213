package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * The placeholder button of a promo row: shows the row's promo page (the web view layout that the
 * holder keeps aside) in a dialog.
 */
public class ShowInfoClickListener implements View.OnClickListener {

    public final CategoryAdapter.PromoButtonHolder holder;

    public ShowInfoClickListener(CategoryAdapter.PromoButtonHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        View content = holder.webViewContainer;
        // A view can have one parent only; the page shown by an earlier dialog is taken out first.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        new AlertDialog.Builder(view.getContext())
                .setView(content)
                .setCancelable(true)
                .show();
    }
}
