package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

/** Sets the animated colour as the text colour. */
public final class TextColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextView view;

    public TextColorUpdater(TextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setTextColor((Integer) animation.getAnimatedValue());
    }
}
