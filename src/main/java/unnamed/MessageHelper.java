package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short messages of a screen: toasts, and snackbars at the bottom of the screen's content with an
 * optional "Coba Lagi" (retry) action. Nothing is shown before attach or once the screen is
 * finishing.
 */
public class MessageHelper {

    public Activity activity;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void showToast(String message) {
        if (activity == null || activity.isFinishing() || message == null) return;
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /** With a retry action the snackbar stays until tapped; without one it goes after a while. */
    public void showSnackbar(String message, View.OnClickListener retryAction) {
        if (activity == null || activity.isFinishing() || message == null) return;
        View root = activity.findViewById(android.R.id.content);
        if (root == null) {
            showToast(message);
            return;
        }
        Snackbar snackbar = Snackbar.make(root, message,
                retryAction == null ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_INDEFINITE);
        if (retryAction != null) {
            snackbar.setAction("Coba Lagi", retryAction);
        }
        snackbar.show();
    }
}
