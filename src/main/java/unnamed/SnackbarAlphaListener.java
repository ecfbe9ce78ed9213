/*
 * On each animation frame, sets the snackbar view's alpha to the animator's current value, which
 * must be a Float or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public SnackbarAlphaListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    public final BaseTransientBottomBar bar;

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        bar.getView().setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
