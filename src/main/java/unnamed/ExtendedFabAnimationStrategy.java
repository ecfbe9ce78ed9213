/*
 * Contract for one extended-FAB animation: it builds its AnimatorSet, decides whether to animate,
 * reacts to the animation starting, performs, finishes or cancels it, reports a width and accepts
 * change callbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public interface ExtendedFabAnimationStrategy {

  AnimatorSet createAnimator();

  boolean shouldAnimate();

  void onAnimationStart(@NonNull Animator animator);

  void performAnimation();

  void finishAnimation();

  void cancelAnimation();

  int getWidth();

  void addListener(@NonNull ExtendedFloatingActionButton.OnChangedCallback listener);
}
