/*
 * Animator listener that makes the end icon of the handler's text input layout visible as soon as
 * an animation starts; the end of the animation is not handled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndIconAnimationListener extends AnimatorListenerAdapter {
    public final EndIconHandler handler;

    public EndIconAnimationListener(EndIconHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.handler.textInputLayout.setEndIconVisible(true);
    }
}
