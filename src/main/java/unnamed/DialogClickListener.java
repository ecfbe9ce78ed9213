package unnamed;

import android.content.DialogInterface;

/**
 * Buttons of the splash's "failed to load" dialog: kind 0 (retry) asks for the app version again,
 * kind 1 (exit) closes the splash.
 */
public class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final SplashPresenter listener;

    public DialogClickListener(int kind, SplashPresenter listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 0) {
            listener.checkAppVersion();
        } else {
            listener.getActivity().finish();
        }
    }
}
