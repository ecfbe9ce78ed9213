package unnamed;

import android.widget.CompoundButton;
import android.widget.RadioButton;

/** Profile page "male" radio button. */
public class MaleRadioListener implements CompoundButton.OnCheckedChangeListener {
    public final AccountProfileFragment fragment;

    public MaleRadioListener(AccountProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.onGenderChanged((RadioButton) buttonView, isChecked);
    }
}
