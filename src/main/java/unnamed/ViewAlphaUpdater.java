package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Sets the animated value as the view's alpha. */
public final class ViewAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewAlphaUpdater(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setAlpha((Float) animation.getAnimatedValue());
    }
}
