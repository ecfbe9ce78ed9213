package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Moves the view vertically to the animated value. */
public final class ViewYUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewYUpdater(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setTranslationY((Float) animation.getAnimatedValue());
    }
}
