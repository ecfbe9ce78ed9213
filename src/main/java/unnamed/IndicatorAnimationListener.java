/*
 * When an indicator animation ends, it resets the FixedInkPageIndicator through its static
 * resetState and then clears the indicator's animating flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.syrira.apps.customs.FixedInkPageIndicator;

public class IndicatorAnimationListener extends AnimatorListenerAdapter {
   public final FixedInkPageIndicator indicator;
   public IndicatorAnimationListener(FixedInkPageIndicator indicator) {
      this.indicator = indicator;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      FixedInkPageIndicator.resetState(indicator);
      // Under the Android animator contract, a cancelled animation also reaches onAnimationEnd, so
      // the flag is cleared either way.
      indicator.animating = false;
   }
}
