/*
 * Numeric interpolation helpers and shared TimeInterpolator instances for animations.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class InterpolatorUtils {

    /**
     * Example: start 10, end 20, proportion 0.25 gives 10 + Math.round(2.5) = 13. Proportions
     * outside 0 to 1 extrapolate past the ends.
     */
    public static int lerpInt(int start, int end, float proportion) {
        return start + Math.round(proportion * (end - start));
    }

    public static float lerp(float a, float b, float t) {
        return AppUtils2.interpolate(b, a, t, a);
    }

    public static final TimeInterpolator LINEAR = new LinearInterpolator();
    public static final TimeInterpolator EASE_IN = new FastOutLinearInInterpolator();
    public static final TimeInterpolator EASE_OUT = new LinearOutSlowInInterpolator();
    public static final TimeInterpolator EASE_IN_OUT = new FastOutSlowInInterpolator();
    public static final TimeInterpolator DECELERATE = new DecelerateInterpolator();
}
