package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application: keeps the application context reachable from static helpers
 * (ContextHelper) as soon as the base context is attached.
 */
public class BaseApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHelper.attach(this);
    }
}
