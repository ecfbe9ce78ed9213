/*
 * Implements MotionBehavior.VisibilityCallback by holding a FloatingActionButton and a
 * FloatingActionButton.a value, both fixed at construction; it declares no methods of its own.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabListenerBinding implements MotionBehavior.VisibilityCallback {
    public final FloatingActionButton button;
    public final FloatingActionButton.a listener;

    public FabListenerBinding(FloatingActionButton button, FloatingActionButton.a listener) {
        this.button = button;
        this.listener = listener;
    }
}
