package unnamed;

import android.content.DialogInterface;

import com.facebook.login.widget.LoginButton;

/**
 * Dialog button handler that forwards every click to listener.e(), whatever button or dialog it
 * comes from.
 */
public class DialogClickListener implements DialogInterface.OnClickListener {

    public final um1 listener;

    /**
     * The login click listener argument is never stored or used.
     */
    public DialogClickListener(LoginButton.c mLoginClickListener, um1 dialogAction) {
        this.listener = dialogAction;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.e();
    }
}
