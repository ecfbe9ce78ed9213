package unnamed;

import android.view.View;

/**
 * Profile page phone field: the field is not typed into (touches are consumed); when it gets the
 * focus anyway (keyboard navigation), the phone change through the edit button starts instead.
 */
public class PhoneFocusListener2 implements View.OnFocusChangeListener {
    public final AccountProfileFragment fragment;

    public PhoneFocusListener2(AccountProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) return;
        view.clearFocus();
        if (fragment.phoneEditButton != null) {
            fragment.phoneEditButton.performClick();
        }
    }
}
