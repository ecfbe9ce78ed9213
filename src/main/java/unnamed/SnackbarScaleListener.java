/*
 * Scales a snackbar's view equally on both axes to the animator's current value on each animation
 * frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final BaseTransientBottomBar snackbar;

    public SnackbarScaleListener(BaseTransientBottomBar transientBottomBar) {
        snackbar = transientBottomBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs the animator to produce Float values, as ValueAnimator.ofFloat does; any
        // other value type throws ClassCastException.
        float scale = (float) animator.getAnimatedValue();
        snackbar.getView().setScaleX(scale);
        snackbar.getView().setScaleY(scale);
    }
}
