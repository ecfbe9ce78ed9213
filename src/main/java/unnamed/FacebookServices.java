package unnamed;

import android.app.Application;

import com.facebook.appevents.AppEventsLogger;

/**
 * The app's Facebook App Events logger, made once per application.
 */
public class FacebookServices {
    public final Application application;
    private AppEventsLogger logger;

    public FacebookServices(Application application) {
        this.application = application;
    }

    public static FacebookServices create(Application application) {
        return new FacebookServices(application);
    }

    /** The App Events logger, made on first use (the Facebook SDK must be initialised by then). */
    public synchronized AppEventsLogger getLogger() {
        if (logger == null) {
            logger = AppEventsLogger.newLogger(application);
        }
        return logger;
    }
}
