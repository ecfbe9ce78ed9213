/*
 * Relays an animator's lifecycle to an animation strategy and records whether the run was
 * cancelled, so the end step can tell a finished animation from a cancelled one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class FabAnimationListener extends AnimatorListenerAdapter {

    public final ExtendedFloatingActionButton.OnChangedCallback changeListener;
    public final ExtendedFabAnimationStrategy hostCallback;

    public FabAnimationListener(ExtendedFloatingActionButton instance, ExtendedFabAnimationStrategy hostCallback) {
        this.hostCallback = hostCallback;
        this.changeListener = null;
    }

    /**
     * Reset to false on each start and set on cancel, so it describes only the current run.
     */
    public boolean cancelled;

    @Override
    public void onAnimationStart(Animator animation) {
        hostCallback.onAnimationStart(animation);
        this.cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
        hostCallback.cancelAnimation();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // performAnimation runs on every end, cancelled or not; addListener(null) runs only after
        // a run that was not cancelled, since Android calls onAnimationEnd after onAnimationCancel
        // too.
        hostCallback.performAnimation();
        if (!cancelled) {
            hostCallback.addListener(null);
        }
    }
}
