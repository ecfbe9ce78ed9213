package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * DialogHelper with the builder-style names the screens use: the delay before auto-dismiss goes
 * by several names (duration, timeout, delay, timeoutMillis), all of them delayMillis, and build()
 * or show() show the dialog and return it.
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

    public DialogBuilder view(View view) {
        return setView(view);
    }

    public DialogBuilder setCustomView(View view) {
        return setView(view);
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public long getDuration() {
        return delayMillis;
    }

    public void setDuration(long duration) {
        this.delayMillis = duration;
    }

    public long getTimeout() {
        return delayMillis;
    }

    public void setTimeout(long timeout) {
        this.delayMillis = timeout;
    }

    public long getTimeoutMillis() {
        return delayMillis;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.delayMillis = timeoutMillis;
    }

    public long getDelay() {
        return delayMillis;
    }

    public void setDelay(long delay) {
        this.delayMillis = delay;
    }

    /** Shows the dialog and returns it; null when the context is not an activity. */
    public AlertDialog build() throws Exception {
        return show2();
    }

    public AlertDialog show() throws Exception {
        return show2();
    }
}
