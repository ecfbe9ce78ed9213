package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application once it is attached, so code without a Context of its own (session and
 * preference helpers) can reach one.
 */
public final class ContextHelper {
    private static Application application;

    private ContextHelper() {
    }

    public static void attach(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }
}
