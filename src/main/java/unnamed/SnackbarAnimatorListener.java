/*
 * Animator listener for a BaseTransientBottomBar. On start it casts the bar's d field to
 * SnackbarContentLayout and fades in that layout's children; on end it calls the bar's d method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    public SnackbarAnimatorListener(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        snackbar.d();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.d;
        contentLayout.a.setAlpha(0.0f);
        // Each fade runs from alpha 0 to 1 over 180 ms after a 70 ms delay. Field b gets the same
        // fade only when it is visible, so a hidden b is not changed.
        contentLayout.a.animate().alpha(1.0f).setDuration(180).setStartDelay(70).start();
        if (contentLayout.b.getVisibility() == View.VISIBLE) {
            contentLayout.b.setAlpha(0.0f);
            contentLayout.b.animate().alpha(1.0f).setDuration(180).setStartDelay(70).start();
        }
    }
}
