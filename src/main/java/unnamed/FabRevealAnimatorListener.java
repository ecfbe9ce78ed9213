/*
 * When the animation ends, sets the reveal widget's radius to Float.MAX_VALUE so the circular
 * reveal no longer clips the view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class FabRevealAnimatorListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget revealView;

    /**
     * The behavior argument is not stored; only the reveal view is kept.
     */
    public FabRevealAnimatorListener(FabTransformationBehavior behavior, CircularRevealWidget revealView) {
        this.revealView = revealView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CircularRevealWidget.RevealInfo revealInfo = revealView.getRevealInfo();
        // The info is changed and then passed back through setRevealInfo so the widget receives
        // the new radius.
        revealInfo.radius = Float.MAX_VALUE;
        revealView.setRevealInfo(revealInfo);
    }
}
