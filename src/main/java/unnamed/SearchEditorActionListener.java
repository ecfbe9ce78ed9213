package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.syrira.apps.ui.o2o.retrieval.O2ORetrievalActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final O2ORetrievalActivity activity;

    public SearchEditorActionListener(O2ORetrievalActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // Actions that arrive without a key event are not consumed.
        if (keyEvent == null) {
            return false;
        }

        // Searches only on key down, so one press runs one search.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && (id == EditorInfo.IME_ACTION_SEARCH || id == EditorInfo.IME_NULL)) {
            O2ORetrievalActivity.searchShipment(this.activity);
        }

        // Every action with a key event is consumed, key up included.
        return true;
    }
}
