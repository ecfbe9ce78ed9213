/*
 * Links the product list's sliding pane to its overlays and panel. As the pane slides, the gray
 * tint moves from the panel overlay to the background overlay and the panel slides in from the
 * left. Open and close events do nothing.
 */
package unnamed;

import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.syrira.apps.ui.productListing.ProductListActivity;

public class SlidingPanelListener implements SlidingPaneLayout.PanelSlideListener {
	public final ProductListActivity activity;

	public SlidingPanelListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPanelSlide(View view, float slideOffset) {
		// the two overlays fade in opposite directions while the panel moves along
		int alpha = (int) (204.0F * slideOffset);
		// The alpha goes in the top byte over gray 0x222222: offset 0.5 gives alpha 102, so
		// 0x66222222, and offset 1 gives 204 (0xCC).
		int colorWithAlpha = (alpha << 24) | 0x222222;
		activity.backgroundOverlay.setBackgroundColor(colorWithAlpha);
		activity.panelOverlay.setBackgroundColor((204 - alpha) << 24 | 0x222222);

		// The panel and its overlay move together, from x = -200 px at offset 0 to x = 0 at offset
		// 1.
		activity.panelLayout.setX(((float) (slideOffset * 200 - 200)));
		activity.panelOverlay.setX(((float) (slideOffset * 200 - 200)));
	}

	@Override
	public void onPanelOpened(View view) {

	}

	@Override
	public void onPanelClosed(View view) {

	}
}
