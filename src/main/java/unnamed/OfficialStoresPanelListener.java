package unnamed;

import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.syrira.apps.ui.officialStores.OfficialStoresActivity;

public class OfficialStoresPanelListener implements SlidingPaneLayout.PanelSlideListener {

    public final OfficialStoresActivity activity;

    public OfficialStoresPanelListener(OfficialStoresActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View view, float slideOffset) {
        // slideOffset runs 0 to 1, so alpha runs 0 to 0xCC; at slideOffset = 0.5 it is 0x66.
        int alpha = (int) (0xCC * slideOffset);
        activity.contentShade.setBackgroundColor(alpha << 24 | 0x222222);
        // The menu shade fades opposite to the content shade, so their alphas always sum to 0xCC.
        activity.menuShade.setBackgroundColor((0xCC - alpha) << 24 | 0x222222);

        // Slides the menu and its shade from x = -200 at slideOffset = 0 to x = 0 at slideOffset = 1.
        activity.menuLayout.setX((200 * slideOffset) - 200);
        activity.menuShade.setX((200 * slideOffset) - 200);
    }

    @Override
    public void onPanelOpened(View view) {
        // Do nothing
    }

    @Override
    public void onPanelClosed(View view) {
        // Do nothing
    }
}
