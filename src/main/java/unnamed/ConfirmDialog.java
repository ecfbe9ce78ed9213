package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A DialogBuilder whose buttons are given as Button objects (label and click listener).
 */
public class ConfirmDialog extends DialogBuilder {

    public static class Button {
        public String label;
        public DialogInterface.OnClickListener listener;
    }

    public static class DialogButton extends Button {
        public void setText(String text) {
            this.label = text;
        }

        public void setOnClickListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
        }
    }

    public ConfirmDialog(Context context) {
        super(context);
    }

    public void setPositiveButton(Button button) {
        setPositiveButton(button.label, button.listener);
    }

    public void setNegativeButton(Button button) {
        setNegativeButton(button.label, button.listener);
    }
}
