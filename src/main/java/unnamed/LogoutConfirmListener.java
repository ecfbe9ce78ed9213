package unnamed;

import android.content.DialogInterface;

/** Profile page Ponta unlink confirmation, "yes": the card is unlinked. */
public class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final AccountProfileFragment fragment;

    public LogoutConfirmListener(AccountProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.setPontaSwitchChecked(true);   // linked until the shop unlinks it (showPontaUnlinked), so a refusal leaves it working
        fragment.setLoadingVisible(true);
        fragment.profileHelper.disconnect(fragment.pontaId);
    }
}
