package unnamed;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syrira.apps.R;

/**
 * Profile page password edit button: asks for the current and the new password (8 to 30
 * characters); they go into the profile request and are sent with the next save.
 */
public class PasswordEditClickListener implements View.OnClickListener {
    public final AccountProfileFragment fragment;

    public PasswordEditClickListener(AccountProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final EditText oldInput = new EditText(fragment.activity);
        oldInput.setHint(R.string.act_profile_password_old);
        oldInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        final EditText newInput = new EditText(fragment.activity);
        newInput.setHint(R.string.act_profile_password_new);
        newInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout form = new LinearLayout(fragment.activity);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * fragment.activity.getResources().getDisplayMetrics().density);
        form.setPadding(pad, pad, pad, 0);
        form.addView(oldInput);
        form.addView(newInput);

        final AlertDialog dialog = new AlertDialog.Builder(fragment.activity)
                .setTitle(R.string.act_profile_password_change)
                .setView(form)
                .setNegativeButton(R.string.tidak, (d, which) -> d.dismiss())
                .setPositiveButton(R.string.ok, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String oldPassword = oldInput.getText().toString().trim();
            String newPassword = newInput.getText().toString().trim();
            if (oldPassword.isEmpty()) {
                oldInput.setError(fragment.getString(R.string.error_invalid_all_field));
            } else if (newPassword.length() < 8) {
                newInput.setError(fragment.getString(R.string.error_password_length_min));
            } else if (newPassword.length() > 30) {
                newInput.setError(fragment.getString(R.string.error_password_length_max));
            } else {
                fragment.presenter.profileRequest.setOldPassword(oldPassword);
                fragment.presenter.profileRequest.setNewPassword(newPassword);
                fragment.passwordInput.setText(newPassword);
                dialog.dismiss();
            }
        }));
        dialog.show();
    }
}
