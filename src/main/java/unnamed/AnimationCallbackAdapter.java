package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Maps animator start and end onto the reveal callbacks. The other animator events keep the base
 * adapter's empty handlers.
 */
public final class AnimationCallbackAdapter extends AnimatorListenerAdapter {
    public final Revealable callback;

    public AnimationCallbackAdapter(Revealable revealable) {
        this.callback = revealable;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.callback.onRevealEnd();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.callback.onRevealStart();
    }
}
