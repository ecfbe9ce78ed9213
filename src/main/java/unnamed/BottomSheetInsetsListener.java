/*
 * Stores the bottom inset of the mandatory system-gesture area on a bottom sheet behavior,
 * recomputes its peek height, and returns the insets as received.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetInsetsListener implements InsetsApplyListener {

    public final BottomSheetBehavior behavior;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat, PaddingState state) {
        // The inset is written before updatePeekHeight runs, so that call sees the new value.
        behavior.gestureInsetBottom = compat.mImpl.getMandatorySystemGestureInsets().bottom;
        behavior.updatePeekHeight(false);
        return compat;
    }
}
