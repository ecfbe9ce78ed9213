package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;

public class BadgeUtils {

    /**
     * Utility method to attach a BadgeDrawable to a given anchor view, using the anchor view's bounds
     * and the given container as the badge's parent.
     */
    public static void attachBadge(BadgeDrawable mBadgeDrawable, View anchor, FrameLayout mBadgeContainer) {
        Rect anchorRect = new Rect();
        // The drawing rect is in the anchor's own coordinates.
        anchor.getDrawingRect(anchorRect);
        mBadgeDrawable.setBounds(anchorRect);
        // Weak references keep the badge from holding the anchor or the container in memory; both
        // are assigned before updateCenterAndBounds runs.
        mBadgeDrawable.updateBadgeCoordinates(anchor, mBadgeContainer);
        if (mBadgeContainer != null) {
            mBadgeContainer.setForeground(mBadgeDrawable);
        } else {
            anchor.getOverlay().add(mBadgeDrawable);
        }
        mBadgeDrawable.invalidateSelf();
    }

}
