package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.syrira.apps.ui.o2o.handover.O2OHandoverActivity;

public class SearchSubmitListener implements TextView.OnEditorActionListener {

    public final O2OHandoverActivity activity;

    public SearchSubmitListener(O2OHandoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Editor actions other than search that arrive without a key event are reported as not consumed.
        if (event == null && actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        // Only key-down triggers the search, so a single key press searches once.
        if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) &&
                (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL)) {
            // search action
            if (AppUtils2.textLength(activity.shipmentNumberInput) > 0) {
                activity.presenter.searchShipment(activity.shipmentNumberInput.getText().toString().trim());
                AppUtils.hideKeyboard(activity);
            }
        }
        // Every action that reaches this point is consumed, even when no search ran.
        return true;
    }
}
