/*
 * Moves a view to a requested top and left offset relative to its recorded layout position;
 * vertical changes are skipped when disabled.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {

    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int topOffset;
    public int leftOffset;

    public boolean verticalEnabled = true;
    public boolean horizontalEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void updateOffsets() {
        // Subtracts the view's current displacement so repeated calls do not stack: with layoutTop
        // 100, top 110 and topOffset 30, the view moves by 20 to 130.
        ViewCompat.offsetTopAndBottom(view, topOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, leftOffset - (view.getLeft() - layoutLeft));
    }

    /**
     * Returns true only when the offset changed and was applied.
     */
    public boolean setTopOffset(int offset) {
        if (verticalEnabled && topOffset != offset) {
            topOffset = offset;
            updateOffsets();
            return true;
        }
        return false;
    }

}
