package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Maps animator start and end onto the reveal callbacks. The other animator events keep the base
 * adapter's empty handlers.
 */
public final class AnimationCallbackAdapter extends AnimatorListenerAdapter {
    public final CircularRevealWidget callback;

    public AnimationCallbackAdapter(CircularRevealWidget revealable) {
        this.callback = revealable;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.callback.destroyCircularRevealCache();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.callback.buildCircularRevealCache();
    }
}
