package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A DialogBuilder for plain messages. Buttons come as DialogAction / Button objects; with a
 * parentView set it shows the message as a snackbar on that view instead, with actionText as its
 * action, which dismisses it.
 */
public class MessageDialog extends DialogBuilder {

    public static class DialogAction {
        public String text;
        public DialogInterface.OnClickListener listener;

        public void setText(String text) {
            this.text = text;
        }

        public void setListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
        }
    }

    public static class Button extends DialogAction {
        public void setOnClick(DialogInterface.OnClickListener listener) {
            this.listener = listener;
        }
    }

    public View parentView;
    public String actionText;

    public MessageDialog(Context context) {
        super(context);
    }

    public void setPositiveButton(DialogAction action) {
        setPositiveButton(action.text, action.listener);
    }

    public void setNegativeButton(DialogAction action) {
        setNegativeButton(action.text, action.listener);
    }

    /** The first button added is the positive one, the next the negative one. */
    public void addButton(DialogAction action) {
        if (positiveButton == null) {
            setPositiveButton(action);
        } else {
            setNegativeButton(action);
        }
    }

    @Override
    public AlertDialog show() {
        if (parentView != null) {
            ConnectionErrorDialog snackbar = new ConnectionErrorDialog(context);
            snackbar.parentView = parentView;
            snackbar.message = message;
            snackbar.actionText = actionText;
            snackbar.duration = ConnectionErrorDialog.SnackbarDuration.LONG;
            snackbar.show();
            return null;
        }
        if (positiveButton == null && actionText != null) {
            setPositiveButton(actionText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        try {
            return show2();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
