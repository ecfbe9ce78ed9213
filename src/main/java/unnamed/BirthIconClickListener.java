package unnamed;

import android.view.View;

/** Profile page calendar icon: opens the birth date picker. */
public class BirthIconClickListener implements View.OnClickListener {
    public final AccountProfileFragment fragment;

    public BirthIconClickListener(AccountProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(fragment.activity);
        fragment.datePickerDialog.show();
    }
}
