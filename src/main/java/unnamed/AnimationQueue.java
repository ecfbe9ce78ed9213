package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

/** Holds state sets with their animators and tracks the one that is running. */
public final class AnimationQueue {
    public final ArrayList<AnimationEntry> entries = new ArrayList<>();

    public AnimationEntry current = null;
    public ValueAnimator runningAnimator = null;

    /**
     * A state set paired with the animator to run for it.
     */
    public static class AnimationEntry {
        /** State set this entry applies to. */
        public final int[] values;

        /** Animator for the state set. */
        public final ValueAnimator animator;

        public AnimationEntry(int[] values, ValueAnimator animator) {
            this.values = values;
            this.animator = animator;
        }
    }

    /**
     * Every animator shares endListener, which is initialised with the object, so it is set before
     * add can run.
     */
    public void add(int[] values, ValueAnimator animator) {
        final AnimationEntry entry = new AnimationEntry(values, animator);

        animator.addListener(endListener);
        entries.add(entry);
    }

    public final Animator.AnimatorListener endListener =
            new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only the animator recorded as running clears the field, so a stale end event
                    // cannot clear a newer one.
                    if (runningAnimator == animation) runningAnimator = null;
                }
            };
}
