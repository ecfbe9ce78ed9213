package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Toolbar navigation click that runs the activity's back-press handling.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
