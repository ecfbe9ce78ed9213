package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Dagger module of the application component: provides the application as the Context.
 */
public class AppModule {
    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Context provideContext() {
        return application;
    }

    public Application provideApplication() {
        return application;
    }
}
