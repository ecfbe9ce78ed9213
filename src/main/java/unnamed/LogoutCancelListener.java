package unnamed;

import android.content.DialogInterface;

/** Profile page Ponta unlink confirmation, "no": the card stays linked and the switch goes back on. */
public class LogoutCancelListener implements DialogInterface.OnClickListener {
    public final AccountProfileFragment fragment;

    public LogoutCancelListener(AccountProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.setPontaSwitchChecked(true);
    }
}
