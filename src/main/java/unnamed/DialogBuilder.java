package unnamed;

import android.content.Context;
import android.view.View;

/**
 * DialogHelper with the builder-style names the screens use: setters return the builder, and
 * show() shows the dialog and returns it.
 */
public class DialogBuilder extends DialogHelper {

    public DialogBuilder(Context context) {
        super(context);
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setView(View view) {
        this.customView = view;
        return this;
    }

    public long getDelayMillis() {
        return delayMillis;
    }
}
