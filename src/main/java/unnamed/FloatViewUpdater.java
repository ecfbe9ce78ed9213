package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Fades the view to the animated float value. */
public final class FloatViewUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public FloatViewUpdater(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setAlpha((Float) animation.getAnimatedValue());
    }
}
