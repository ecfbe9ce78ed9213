/*
 * Forwards a click on any view to the callback's onClicked; the clicked view is not passed on.
 */
package unnamed;

import android.view.View;

public class PopupClickListener implements View.OnClickListener {

    public final PopupDialog.Callback callback;

    public PopupClickListener(PopupDialog.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onClicked();
    }

}
