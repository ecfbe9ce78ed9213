package unnamed;

import android.app.Activity;
import android.view.View;
import com.syrira.apps.ui.syriraService.SyriraServiceDetailActivity;

/**
 * Toolbar back of a screen (the e-service detail screen and others).
 */
public class NavigationClickListener implements View.OnClickListener {

    public final SyriraServiceDetailActivity activity;
    /** Any other screen whose toolbar back this is. */
    public final Activity screen;

    public NavigationClickListener(SyriraServiceDetailActivity activity) {
        this.activity = activity;
        this.screen = activity;
    }

    public NavigationClickListener(Activity screen) {
        this.activity = null;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.onBackPressed();
    }
}
