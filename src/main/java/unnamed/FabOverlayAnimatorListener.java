/*
 * Shows a drawable as the circular-reveal overlay of a widget only while an animation runs. The
 * overlay is set when the animation starts and removed when it ends. The FabTransformationBehavior
 * constructor argument is not kept.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class FabOverlayAnimatorListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget host;
    public final Drawable overlay;

    public FabOverlayAnimatorListener(FabTransformationBehavior fabTransformationBehavior, CircularRevealWidget host, Drawable drawable) {
        this.host = host;
        this.overlay = drawable;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The overlay is cleared with null so the widget draws without it once the animation
        // finishes.
        this.host.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.host.setCircularRevealOverlayDrawable(this.overlay);
    }
}
