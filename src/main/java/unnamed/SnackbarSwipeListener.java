/*
 * Implements SwipeDismissBehavior.b. Its a(View) sets the given view to GONE, which removes it
 * from layout, and then calls a(0) on the stored snackbar.
 */
package unnamed;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarSwipeListener implements SwipeDismissBehavior.b {

    public final BaseTransientBottomBar snackbar;

    public SnackbarSwipeListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    public void a(View view) {
        view.setVisibility(View.GONE);
        snackbar.a(0);
    }
}
