/*
 * Pairs an expandable widget, held as a View, with a dirty flag and a counter, both starting
 * cleared; the widget must be a View or the cast fails.
 */
package unnamed;

import android.view.View;

import com.google.android.material.expandable.ExpandableWidget;

public final class ViewHolderWrapper {
    public boolean dirty = false;
    public int count = 0;
    public final View view;

    public ViewHolderWrapper(ExpandableWidget managedView) {
        this.view = (View) managedView;
    }
}
