package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Email field of the registration form: spaces are not part of an email and are dropped while
 * typing, and an earlier error mark goes away once the text is a valid email.
 */
public class EmailTextWatcher implements TextWatcher {
    public final LoginFragment fragment;

    public EmailTextWatcher(LoginFragment fragment) {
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
        int space = s.toString().indexOf(' ');
        if (space >= 0) {
            // Re-enters this watcher with the space removed.
            s.delete(space, space + 1);
            return;
        }
        if (AppUtils.isValidEmail(s.toString())) {
            fragment.emailInput.setError(null);
        }
    }
}
