package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Dagger module of one screen: provides the activity the screen's component was built for.
 */
public class ScreenModule {
    public final Activity activity;

    public ScreenModule(Activity activity) {
        this.activity = activity;
    }

    public Activity provideActivity() {
        return activity;
    }

    public Context provideContext() {
        return activity;
    }
}
