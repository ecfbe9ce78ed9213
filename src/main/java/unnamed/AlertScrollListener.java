/*
 * Forwards every scroll change of a NestedScrollView to AlertController.manageScrollIndicators,
 * together with the top and bottom views fixed at construction, so the controller can refresh the
 * indicators as the content moves.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.core.widget.NestedScrollView;

public class AlertScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final View topView;
    public final View bottomView;

    public AlertScrollListener(AlertController alertController, View topView, View bottomView) {
        this.topView = topView;
        this.bottomView = bottomView;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The scroll offsets are ignored, because the indicator state is worked out again from the
        // scroll view itself on each change.
        AlertController.manageScrollIndicators(nestedScrollView, this.topView, this.bottomView);
    }
}
