/*
 * Animates a view's width by writing each rounded animated value into its layout params. The
 * animator's value must be a Float; setLayoutParams is called again so the new width is applied.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class WidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // For example, an animated value of 120.6f gives a width of 121.
        layoutParams.width = Math.round(((Float)animation.getAnimatedValue()).floatValue());
        view.setLayoutParams(layoutParams);
    }

    public WidthAnimatorListener(View view) {
        this.view = view;
    }
}
