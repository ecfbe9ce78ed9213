package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Sets the animated colour as the view's background. */
public final class ViewColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewColorUpdater(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
