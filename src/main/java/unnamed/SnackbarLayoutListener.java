/*
 * Implements BaseTransientBottomBar.i and keeps the BaseTransientBottomBar it was created with in
 * a final field.
 */
package unnamed;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarLayoutListener implements BaseTransientBottomBar.i {
    public final BaseTransientBottomBar bar;

    public SnackbarLayoutListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

}
