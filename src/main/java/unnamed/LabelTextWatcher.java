package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;

/**
 * Label field edits: saving a number needs a label, so the continue button follows it.
 */
public class LabelTextWatcher implements TextWatcher {

    public final SyriraServiceDetailActivity activity;

    public LabelTextWatcher(SyriraServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateContinueButton();
    }
}
