/*
 * Receives a fling's two motion events and its x and y velocities.
 */
package unnamed;

import android.view.MotionEvent;

public interface FlingListener {
    boolean onFling(final MotionEvent e1, final MotionEvent e2, final float vX, final float vY);
}
