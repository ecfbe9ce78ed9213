package unnamed;

import android.view.View;

import com.syrira.apps.R;

/**
 * Profile page save button: the name must be 4 to 30 letters (the rules of the registration
 * form); then the save is confirmed (confirmAction 1) before it is sent.
 */
public class SaveClickListener2 implements View.OnClickListener {
    public final AccountProfileFragment fragment;

    public SaveClickListener2(AccountProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String name = fragment.nameInput.getText() == null ? "" : fragment.nameInput.getText().toString().trim();
        if (name.length() < 4) {
            fragment.nameInput.setError(fragment.getString(R.string.error_name_length_min));
            AppUtils.focusAndMoveCursorToEnd(fragment.nameInput);
        } else if (name.length() > 30) {
            fragment.nameInput.setError(fragment.getString(R.string.error_name_length_max));
            AppUtils.focusAndMoveCursorToEnd(fragment.nameInput);
        } else if (!AppUtils.isLettersOnly(name)) {
            fragment.nameInput.setError(fragment.getString(R.string.error_name_invalid));
            AppUtils.focusAndMoveCursorToEnd(fragment.nameInput);
        } else {
            fragment.presenter.profileRequest.setName(name);
            fragment.confirmAction(1);
        }
    }
}
