package unnamed;

import android.widget.CompoundButton;
import android.widget.RadioButton;

/** Profile page "female" radio button. */
public class FemaleRadioListener implements CompoundButton.OnCheckedChangeListener {
    public final AccountProfileFragment fragment;

    public FemaleRadioListener(AccountProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.onGenderChanged((RadioButton) buttonView, isChecked);
    }
}
