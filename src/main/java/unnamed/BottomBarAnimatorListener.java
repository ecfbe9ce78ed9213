/*
 * Animator listener for one BottomAppBar. On start it increments the bar's g0 field; on end it
 * passes the bar to the static BottomAppBar.v.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomBar;

    public BottomBarAnimatorListener(BottomAppBar bottomAppBar) {
        bottomBar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BottomAppBar.v(bottomBar);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        BottomAppBar bottomAppBar = bottomBar;
        bottomAppBar.g0++;
    }
}
