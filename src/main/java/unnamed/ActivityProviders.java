package unnamed;

import android.app.Activity;

/**
 * Provides a fragment's host activity from its screen module (see ScreenModule).
 */
public final class ActivityProviders {
    private ActivityProviders() {
    }

    public static Activity provideActivity(ScreenModule module) {
        return module.provideActivity();
    }
}
