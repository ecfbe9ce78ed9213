package unnamed;

import android.view.View;

/**
 * Profile page phone edit button: asks for the new number (OtpInput type 1); the presenter then
 * has an OTP sent to it and the OTP screen opens (or, for the current number, takes it as it is).
 */
public class PhoneEditClickListener implements View.OnClickListener {
    public final AccountProfileFragment fragment;

    public PhoneEditClickListener(AccountProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() == null) return;
        String current = fragment.phoneInput.getText() == null ? "" : fragment.phoneInput.getText().toString().trim();
        OtpInput dialog = OtpInput.create(1, current);
        attach(dialog);
        dialog.show(fragment.getActivity().getFragmentManager(), "phoneDialog");
    }

    /** Joins the number dialog to the profile page, also the one the system brings back after a turn. */
    public void attach(final OtpInput dialog) {
        dialog.callback = new OtpInput.Listener() {
            @Override
            public void onOtpEntered(String phoneNumber) {
                fragment.presenter.changePhoneNumber(phoneNumber);
            }

            @Override
            public void onDismissed() {
                if (fragment.dialogFragment == dialog) {
                    fragment.dialogFragment = null;
                }
            }
        };
        fragment.dialogFragment = dialog;
    }
}
