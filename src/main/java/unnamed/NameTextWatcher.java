package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Profile page name field: the typed name goes into the profile request.
 */
public class NameTextWatcher implements TextWatcher {
    public final AccountProfileFragment fragment;

    public NameTextWatcher(AccountProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.presenter.profileRequest.setName(s.toString().trim());
    }
}
