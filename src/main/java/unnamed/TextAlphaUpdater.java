package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

/** Fades the text view to the animated value. */
public final class TextAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextView view;

    public TextAlphaUpdater(TextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setAlpha((Float) animation.getAnimatedValue());
    }
}
