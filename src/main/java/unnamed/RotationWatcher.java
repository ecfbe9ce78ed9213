/*
 * Checks the owner's view rotation before each frame and calls onRotationChanged only when it
 * differs from the last recorded value.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class RotationWatcher implements ViewTreeObserver.OnPreDrawListener {

    /** Owner. */
    public final RotatingViewController owner;

    /**
     * Constructor.
     *
     * @param owner the owner instance
     */
    public RotationWatcher(final RotatingViewController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        final float rotation = owner.view.getRotation();
        if (owner.rotation != rotation) {
            owner.rotation = rotation;
            owner.onRotationChanged();
        }
        // Returning true lets the frame draw.
        return true;
    }
}
